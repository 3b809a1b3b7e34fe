/*
 * Extends the cell support hooks to judge whether a cell has data worth showing, and to remember,
 * without duplicates, the views of type 509 cells that have been exposed.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class CellExposureTracker extends CellSupportKey {

    public ArrayList<View> exposedViews = new ArrayList<>();

    /**
     * Only types 2, 33 and 29 are checked, and each needs a non-empty "data" array; a type 29 cell
     * with data [] gives false, while a cell of any other type gives true.
     */
    public boolean hasValidData(Cell cell) {
        boolean hasVaildRes = true;
        if (cell.type == 2) {
            if (cell.optJsonArrayParam("data") == null || cell.optJsonArrayParam("data").length() <= 0) {
                hasVaildRes = false;
            }
        } else if (cell.type == 33) {
            if (cell.optJsonArrayParam("data") == null || cell.optJsonArrayParam("data").length() <= 0) {
                hasVaildRes = false;
            }
        } else if (cell.type == 29) {
            if (cell.optJsonArrayParam("data") == null || cell.optJsonArrayParam("data").length() <= 0) {
                hasVaildRes = false;
            }
        }
        return hasVaildRes;
    }

    @Override
    public void onExposure(Cell cell, View view) {
        super.onExposure(cell, view);
        if (cell.type == 509 && exposedViews != null && !exposedViews.contains(view)) {
            exposedViews.add(view);
        }
    }

    @Override
    public void onBind(Cell cell, View view) {
        super.onBind(cell, view);
    }

}
