/*
 * Feeds a GridView from a list of GalleryPhoto: the count and items come straight from the list,
 * item ids are positions, and getView reuses an ImageView when the grid offers one, setting size
 * and crop only on a new view, then asks Glide for the photo's thumbImage into it.
 */
package net.b92.android.brisbane.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.b92.android.brisbane.R;
import net.b92.android.brisbane.entities.GalleryPhoto;

/**
 * The thumbnails of a gallery for a GridView: one square of thumbSize pixels per photo, cropped to
 * fill, with the loading image until the thumbnail arrives.
 */
public class GalleryGridAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<GalleryPhoto> photos;
	private final int thumbSize;

	/**
	 * thumbSize is unboxed here, so a null Integer throws; the list is kept as given, so later
	 * changes to it show after notifyDataSetChanged.
	 */
	public GalleryGridAdapter(Context context, ArrayList<GalleryPhoto> photos, Integer thumbSize) {
		this.context = context;
		this.photos = photos;
		this.thumbSize = thumbSize;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView thumb;
		// A recycled ImageView already has its layout params and scale type from an earlier call.
		if (convertView instanceof ImageView) {
			thumb = (ImageView) convertView;
		} else {
			thumb = new ImageView(context);
			thumb.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		Glide.with(context)
				.load(photos.get(position).thumbImage)
				.placeholder(R.drawable.default_digest_image_loading)
				.into(thumb);
		return thumb;
	}
}
