/*
 * Computes a staggered start delay for each slide view placed in a grid. getDelay reads the cell's
 * position from the view's layout params and remaps the row and column by the direction setting.
 * It then combines them by the order setting into a linear delay and reshapes that delay with the
 * view's own interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.tmall.wireless.fun.view.dynamiclayout.TMFunDynamicLayout;
import com.tmall.wireless.fun.view.dynamiclayout.TMFunDynamicSlideLayout;

public class SlideDelayCalculator {
	private float columnDelay;
	private float rowDelay;

	private int direction;
	private int order = 0;
	private int duration;

	public int getDirection() {
		return direction;
	}

	/**
	 * rowDelay and columnDelay are fractions of duration; getDelay multiplies them out on each
	 * call.
	 */
	public SlideDelayCalculator(int duration, float rowDelay, float columnDelay) {
		this.duration = duration;
		this.columnDelay = columnDelay;
		this.rowDelay = rowDelay;
	}

	public int getDelay(TMFunDynamicSlideLayout view) {
		int ret = 0;
		if (view.getLayoutParams() instanceof TMFunDynamicLayout.LayoutParams) {
			TMFunDynamicLayout.LayoutParams lp = (TMFunDynamicLayout.LayoutParams) view.getLayoutParams();
			GridCell params = lp.animationParams;
			// Views with no grid data start at once, with zero delay.
			if (params == null) {
				ret = 0;
			} else {
				int column = getColumnIndex(params);
				int row = getRowIndex(params);
				int rows = params.rowCount;
				int columns = params.columnCount;
				long delay = 0;
				float maxDelay = 0;
				float columnDelay = (float) duration * this.columnDelay;
				float rowDelay = (float) (duration) * this.rowDelay;
				Interpolator interpolator = view.getInterpolator();
				switch (order) {
				// Order 1 steps through each column before the next, so each column index costs a
				// full column of row steps.
				case 1:
					delay = (long) (row * rowDelay + column * rows * rowDelay);
					maxDelay = rowDelay * rows + columns * rows * rowDelay;
					break;
				// Order 2 steps along each row before the next, so each row index costs a full row
				// of column steps.
				case 2:
					delay = (long) (column * columnDelay + row * columns * columnDelay);
					maxDelay = columnDelay * columns + rows * columns * columnDelay;
					break;
				// Row and column steps add. For example, duration 100, rowDelay 0.1, columnDelay
				// 0.2, row 1, column 2, rows 3 and columns 4 give delay 10+40=50 and maxDelay
				// 30+80=110.
				default:
					delay = (long) (row * rowDelay + column * columnDelay);
					maxDelay = rowDelay * rows + columnDelay * columns;
				}
				// Map the linear delay through the view's interpolator, scaled back to the full range
				float fraction = delay / maxDelay;
				// With a linear interpolator, the example's fraction 50/110 maps back to a delay
				// of 50.
				ret = (int) (interpolator.getInterpolation(fraction) * maxDelay);
			}

		}
		return ret;
	}

	private int getColumnIndex(GridCell params) {
		int ret = 0;
		switch (getDirection()) {
		// Direction 1 mirrors the index, so the last column starts first. Direction 2 gives every
		// cell column index zero.
		case 1:
			ret = params.columnCount - params.column - 1;
			break;
		case 2:
			ret = 0;
			break;
		default:
			ret = params.column;
			break;
		}
		return ret;
	}

	private int getRowIndex(GridCell params) {
		int ret = 0;
		switch (getDirection()) {
		case 1:
			ret = params.rowCount - params.row - 1;
			break;
		case 2:
			ret = 0;
			break;
		default:
			ret = params.row;
			break;
		}
		return ret;
	}

	public static class GridCell {
		public int column;
		public int row;
		public int columnCount;
		public int rowCount;
	}
}
