package unnamed;

/**
 * Stand-in for the maker's network wrapper's response base (the same as MtopResponse2).
 */
public abstract class BaseResponse2 extends MtopResponse2 {
    public BaseResponse2(byte[] data) {
        super(data);
    }
}
