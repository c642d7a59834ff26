/*
 * Binds a list of AppEntry rows to a RecyclerView: each row shows a title, a description and an
 * icon loaded by Glide. onCreateViewHolder inflates the row layout and attaches a RowClickListener
 * holding this adapter and the new holder, so clicks reach itemClickListener. onBindViewHolder
 * does the work of Glide's into(ImageView) step by step: build a Drawable request with a grey
 * placeholder and full disk caching, choose a transform from the icon's scale type, then deliver
 * into a view target.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Util;

import java.util.List;
import java.util.Objects;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and by getItemCount; replacing or changing it needs an adapter
     * notification for rows to update.
     */
    public List<AppEntry> items;
    /**
     * Read by RowClickListener at click time, so a listener set after rows are created still
     * receives clicks; null makes clicks do nothing.
     */
    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * One drawable shared by every row, shown while an icon loads or when no image arrives.
     */
    public ColorDrawable placeholder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_row_item, parent, false);
        AdViewHolder holder = new AdViewHolder(view);
        // One listener per inflated row; it works out the row's position at click time, so
        // recycled rows report their current item.
        view.setOnClickListener(new RowClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AdViewHolder holder = (AdViewHolder) viewHolder;
        holder.title.setText(items.get(position).title);
        holder.desc.setText(items.get(position).desc);
        RequestManager requestManager = Glide.with(holder.icon.getContext());
        String url = items.get(position).iconPath;
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> reqBuilder = requestManager.as(Drawable.class);
        reqBuilder = reqBuilder.load(url);
        // DiskCacheStrategy.ALL keeps both the fetched and the resized image, so scrolling back to
        // a row reuses the cached icon.
        RequestBuilder<Drawable> req = reqBuilder.placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView icon = holder.icon;
        Objects.requireNonNull(req);
        // Throws unless called on the main thread, because the target touches the ImageView.
        Util.assertMainThread();
        Objects.requireNonNull(icon, "Argument must not be null");
        // Pick the transformation that matches the view's scale type
        RequestBuilder<Drawable> options;
        // The scale-type transform applies only when no transformation is set and one is allowed;
        // otherwise req is used unchanged.
        if (!req.isTransformationSet() && req.isTransformationAllowed() && icon.getScaleType() != null) {
            switch (icon.getScaleType()) {
                case CENTER_CROP:
                    // Each branch clones req, so the transform goes on a copy and req itself is
                    // not changed.
                    options = req.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    options = req.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = req.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    // FIT_XY gets center-inside, so the decoded image is only shrunk to fit the
                    // view before being stretched.
                    options = req.clone().optionalCenterInside();
                    break;
                default:
                    options = req;
                    break;
            }
        } else {
            options = req;
        }
        // The class the request manager was asked for above.
        Class resourceClass = Drawable.class;
        ImageViewTarget target;
        if (Bitmap.class.equals(resourceClass)) {
            target = new BitmapImageViewTarget(icon);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException("Unhandled class: " + resourceClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            // With resourceClass set to Drawable, the request is delivered through a
            // DrawableImageViewTarget wrapping icon.
            target = new DrawableImageViewTarget(icon);
        }
        // Starting the load on this target also cancels any earlier request on the same recycled
        // ImageView.
        options.into(target);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AppListAdapter(List<AppEntry> items, AdapterView.OnItemClickListener listener) {
        this.items = items;
        this.itemClickListener = listener;
        // Parses opaque light grey (alpha FF, RGB F2F2F2) once per adapter, not once per row.
        placeholder = new ColorDrawable(Color.parseColor("#FFF2F2F2"));
    }

    /**
     * Looks up the three row views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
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
