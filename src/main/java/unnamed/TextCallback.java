/*
 * Single-method callback that receives a String through onText.
 */
package unnamed;

public interface TextCallback
{
	void onText(String text);
}
