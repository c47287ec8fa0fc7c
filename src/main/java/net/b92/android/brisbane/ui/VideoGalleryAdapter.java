package net.b92.android.brisbane.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.b92.android.brisbane.entities.Video;

/**
 * The videos of a category for a ListView. Each row is the given layout, with the title in the
 * given TextView and the thumbnail in the given ImageView, showing the loading drawable until the
 * thumbnail arrives. getItem gives the Video of the row.
 */
public class VideoGalleryAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<Video> videos;
	private final LayoutInflater layoutInflater;
	private final int layoutResourceId;
	private final int imageViewId;
	private final int titleViewId;
	private final int loadingDrawableId;

	public VideoGalleryAdapter(Context context, ArrayList<Video> videos, int layoutResourceId, int imageViewId, int titleViewId, int loadingDrawableId) {
		this.context = context;
		this.videos = videos;
		this.layoutInflater = LayoutInflater.from(context);
		this.layoutResourceId = layoutResourceId;
		this.imageViewId = imageViewId;
		this.titleViewId = titleViewId;
		this.loadingDrawableId = loadingDrawableId;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(imageViewId);
			holder.title = (TextView) convertView.findViewById(titleViewId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Video video = videos.get(position);
		holder.title.setText(video.title);
		Glide.with(context)
				.load(video.thumb)
				.placeholder(loadingDrawableId)
				.into(holder.image);
		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		TextView title;
	}
}
