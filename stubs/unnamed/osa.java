package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.tangram.structure.CellRender;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the card engine (obfuscated name; TangramEngine is the same engine). A renderer:
 * it turns the cards JSON into cards and cells, shows them in a RecyclerView with the view class
 * registered for each cell type, binds each view through its CellRender methods (cellInited,
 * keyed setters, postBindView; postUnBindView when the view is reused), asks a card's loader for
 * its next page when the card's end comes on screen, and holds the supports (click, exposure,
 * loader) registered under their classes.
 */
public class osa {
    final Context context;
    final Map<Integer, Class<? extends View>> cellViews;
    final Map<Integer, Class<? extends ost>> cardTypes;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<ost> cards = new ArrayList<>();
    private final List<Cell> shown = new ArrayList<>();
    private final List<Integer> spans = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private final Adapter adapter = new Adapter();

    osa(Context context, Map<Integer, Class<? extends View>> cellViews, Map<Integer, Class<? extends ost>> cardTypes) {
        this.context = context;
        this.cellViews = cellViews;
        this.cardTypes = cardTypes;
    }

    /** Registers a support under its class. */
    public <T> void a(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The support registered under type, or one registered under a subclass of it. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type) {
        Object s = services.get(type);
        if (s == null) {
            for (Object o : services.values()) {
                if (type.isInstance(o)) {
                    s = o;
                }
            }
        }
        return (T) s;
    }

    public <T> T getService(Class<T> type) {
        return a(type);
    }

    public void a(RecyclerView view) {
        recyclerView = view;
        layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spans.get(position);
            }
        });
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }

    /** Shows these cards in place of the ones before. */
    public void a(JSONArray data) {
        cards.clear();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject json = data.optJSONObject(i);
            if (json == null) {
                continue;
            }
            Class<? extends ost> type = cardTypes.get(json.optInt("type"));
            ost card;
            try {
                card = type == null ? new ost() : type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            card.id = json.optString("id");
            card.type = json.optInt("type");
            // Columns are held to one or two here because the grid has two spans and each cell
            // takes 2 / column of them (one column gives span 2, two columns span 1). So a card
            // asking for four columns shows two cells to a row, and a missing or zero column shows
            // as one. Tangram's own engine lays out column cards past two, such as its four- and
            // five-column containers.
            card.column = Math.max(1, Math.min(2, json.optInt("column", 1)));
            card.q = json.optString("load", null);
            card.hasMore = card.q != null && json.optBoolean("hasMore", true);
            appendCells(card, c(json.optJSONArray("items")));
            cards.add(card);
        }
        refresh();
    }

    /** Parses cells, for a loader to hand to its callback. */
    public List<Cell> c(JSONArray items) {
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject json = items.optJSONObject(i);
            if (json != null) {
                cells.add(new Cell(json, null, this));
            }
        }
        return cells;
    }

    /** Drops cards and supports. */
    public void e() {
        cards.clear();
        services.clear();
        refresh();
    }

    /** Called on scroll: a card with more pages whose end is on screen loads its next page. */
    public void f() {
        if (layoutManager == null) {
            return;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        int end = 0;
        for (ost card : cards) {
            end += card.cells.size();
            if (card.q != null && card.hasMore && !card.loading && last >= end - 2) {
                ovu support = a(ovu.class);
                if (support != null) {
                    card.loading = true;
                    support.load(this, card);
                }
                return;
            }
        }
    }

    void appendPage(ost card, List<Cell> cells, boolean hasMore) {
        card.loading = false;
        card.page++;
        card.hasMore = hasMore;
        appendCells(card, cells);
        refresh();
    }

    void pageFailed(ost card, boolean retry) {
        card.loading = false;
        card.hasMore = retry && card.hasMore;
    }

    private void appendCells(ost card, List<Cell> cells) {
        for (Cell cell : cells) {
            cell.parentId = card.id;
            cell.pos = card.cells.size();
            card.cells.add(cell);
        }
    }

    private void refresh() {
        shown.clear();
        spans.clear();
        for (ost card : cards) {
            for (Cell cell : card.cells) {
                if (cellViews.containsKey(cell.type)) {
                    shown.add(cell);
                    spans.add(2 / card.column);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return shown.size();
        }

        @Override
        public int getItemViewType(int position) {
            return shown.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            try {
                view = cellViews.get(viewType).getConstructor(Context.class).newInstance(parent.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            Cell cell = shown.get(position);
            Cell before = (Cell) view.getTag(view.getId());
            if (before != null && before != cell) {
                call(view, "postUnBindView", before);
            }
            view.setTag(view.getId(), cell);
            call(view, "cellInited", cell);
            for (Method m : view.getClass().getMethods()) {
                CellRender render = m.getAnnotation(CellRender.class);
                String key = render == null ? "" : render.a().isEmpty() ? render.key() : render.a();
                if (!key.isEmpty() && m.getParameterTypes().length == 1) {
                    invoke(view, m, value(cell, key, m.getParameterTypes()[0]));
                }
            }
            call(view, "postBindView", cell);
            ovk exposure = a(ovk.class);
            if (exposure != null) {
                exposure.onBind(cell, view);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            ovk exposure = a(ovk.class);
            Cell cell = (Cell) holder.itemView.getTag(holder.itemView.getId());
            if (exposure != null && cell != null) {
                exposure.onExposure(cell, holder.itemView);
            }
        }
    }

    private static void call(View view, String name, Cell cell) {
        for (Method m : view.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(CellRender.class)) {
                invoke(view, m, cell);
            }
        }
    }

    private static void invoke(View view, Method m, Object arg) {
        try {
            m.invoke(view, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(view.getClass().getSimpleName() + "." + m.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    private static Object value(Cell cell, String key, Class<?> type) {
        Object v = cell.opt(key);
        if (type == String.class) return v == null || v == JSONObject.NULL ? null : v.toString();
        if (type == boolean.class) return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v));
        if (type == int.class) return cell.optIntParam(key);
        if (type == long.class) return cell.optLongParam(key);
        if (type == double.class) return cell.optDoubleParam(key);
        if (type == float.class) return (float) cell.optDoubleParam(key);
        return type.isInstance(v) ? v : null;
    }
}
