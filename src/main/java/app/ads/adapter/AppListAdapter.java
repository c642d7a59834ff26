package app.ads.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.fireinphone.drawflames.R;

import app.model.AppEntry;

import h.c.a.d_2;
import h.c.a.g_2;
import h.c.a.g_2$a;
import h.c.a.h_2;
import h.c.a.l.u.k;
import h.c.a.l.w.c.i_2;
import h.c.a.l.w.c.l;
import h.c.a.l.w.c.q;
import h.c.a.p.h.e_2;
import h.c.a.r.j;

import java.util.List;
import java.util.Objects;

/**
 * Shows one row per AppEntry with title, description and an icon from iconPath; the list is kept
 * as given, not copied.
 */
public class AppListAdapter extends RecyclerView.Adapter {

    public List<AppEntry> items;
    public AdapterView.OnItemClickListener itemClickListener;
    public ColorDrawable placeholder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_row_item, parent, false);
        AdViewHolder holder = new AdViewHolder(view);
        // Each row gets its own listener bound to its holder, so a click reports that holder's
        // current position.
        view.setOnClickListener(new RowClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AdViewHolder holder = (AdViewHolder) viewHolder;
        holder.title.setText(items.get(position).title);
        holder.desc.setText(items.get(position).desc);
        h_2 requestManager = h.c.a.b.d(holder.icon.getContext());
        String url = items.get(position).iconPath;
        Objects.requireNonNull(requestManager);
        g_2 reqBuilder = new g_2(requestManager.e, requestManager, Drawable.class, requestManager.f);
        reqBuilder.J = url;
        reqBuilder.M = true;
        // The light grey placeholder shows until the icon is loaded.
        g_2 req = (g_2) ((g_2) reqBuilder.h(placeholder)).d(k.a);
        ImageView icon = holder.icon;
        Objects.requireNonNull(req);
        j.a();
        // A null icon view fails here with this message instead of later inside the request.
        Objects.requireNonNull(icon, "Argument must not be null");
        // Pick the transformation that matches the view's scale type
        h.c.a.p.a_2 options;
        // The scale-type transform applies only when bit 2048 is clear in req.e and req.r is set;
        // otherwise req is used unchanged.
        if (!h.c.a.p.a_2.e(req.e, 2048) && req.r && icon.getScaleType() != null) {
            switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[icon.getScaleType().ordinal()]) {
                case 1:
                    options = req.b_4().f(l.c, new i_2());
                    break;
                case 2:
                    options = req.b_4().f(l.b, new h.c.a.l.w.c.j());
                    options.C = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = req.b_4().f(l.a, new q());
                    options.C = true;
                    break;
                case 6:
                    options = req.b_4().f(l.b, new h.c.a.l.w.c.j());
                    options.C = true;
                    break;
                // Scale types without a case keep the request as is.
                default:
                    options = req;
                    break;
            }
        } else {
            options = req;
        }
        d_2 glideContext = req.H;
        Class resourceClass = req.G;
        Objects.requireNonNull(glideContext.c);
        e_2 target;
        // Bitmap gets one target, Drawable and its subclasses another; any other resource class
        // throws.
        if (Bitmap.class.equals(resourceClass)) {
            target = new h.c.a.p.h.b(icon);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException("Unhandled class: " + resourceClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new h.c.a.p.h.d_2(icon);
        }
        req.s(target, null, options, h.c.a.r.e_2.a);
    }

    @Override
    public int getItemCount() {
        // items must not be null, or counting throws.
        return items.size();
    }

    public AppListAdapter(List<AppEntry> items, AdapterView.OnItemClickListener listener) {
        this.items = items;
        this.itemClickListener = listener;
        // Opaque light grey (alpha FF), parsed once per adapter.
        placeholder = new ColorDrawable(Color.parseColor("#FFF2F2F2"));
    }

    /**
     * Finds the three row views once per holder, not on every bind.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView desc;
        public final ImageView icon;

        public AdViewHolder(View parent) {
            super(parent);
            title = parent.findViewById(R.id.item_title);
            desc = parent.findViewById(R.id.item_desc);
            icon = parent.findViewById(R.id.item_icon);
        }

    }

}
