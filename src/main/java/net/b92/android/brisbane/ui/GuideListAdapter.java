/*
 * Binds each Show to an inflated programguide_digest_item row, reusing rows through a ViewHolder
 * kept in the view's tag. getView builds the title text, sets the start time, picks the text style
 * from currnet, and colours the indicator with the value from parseColor; when no colour can be
 * read, the indicator shows only for the current show. Every row gets the background colour given
 * to the constructor.
 */
package net.b92.android.brisbane.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.b92.android.brisbane.R;
import net.b92.android.brisbane.entities.Show;

/**
 * The shows of one day of a TV channel, in the row of the program guide digest: start time and
 * title, with the show's type and age limit after the title ("Dnevnik | Informativni 12+"). The
 * indicator takes the colour of the show's type; the show on air now is in the selected style.
 */
public class GuideListAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<Show> shows;
	private final int backgroundColor;
	private final LayoutInflater layoutInflater;

	public GuideListAdapter(Context context, ArrayList<Show> shows, int backgroundColor) {
		this.context = context;
		this.shows = shows;
		this.backgroundColor = backgroundColor;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return shows.size();
	}

	@Override
	public Object getItem(int position) {
		return shows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.programguide_digest_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.txtProgramGuideDigestTitle);
			holder.time = (TextView) convertView.findViewById(R.id.txtProgramGuideDigestTime);
			holder.indicator = convertView.findViewById(R.id.imgProgramGuideCurrentIndicator);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Show show = shows.get(position);
		convertView.setBackgroundColor(backgroundColor);

		// A null title starts as empty text, and type and age limit are added only when present:
		// title "Dnevnik" with type "" and age 0 stays "Dnevnik", and with age 16 and no type it
		// becomes "Dnevnik 16+".
		StringBuilder title = new StringBuilder(show.title == null ? "" : show.title);
		if (show.type != null && !show.type.isEmpty()) {
			title.append(" | ").append(show.type);
		}
		if (show.ageRestrictions > 0) {
			title.append(' ').append(show.ageRestrictions).append('+');
		}
		holder.title.setText(title);
		holder.time.setText(show.startTime);

		// The style is set on every bind because a recycled row may still carry the selected style
		// of the show it held before.
		int style = show.currnet ? R.style.txt_program_guide_selected : R.style.txt_program_guide;
		holder.title.setTextAppearance(context, style);
		holder.time.setTextAppearance(context, style);

		Integer typeColor = parseColor(show.color);
		if (typeColor != null) {
			holder.indicator.setBackgroundColor(typeColor);
			holder.indicator.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift
			// between rows.
			holder.indicator.setVisibility(show.currnet ? View.VISIBLE : View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Gives null for a null, empty or unreadable colour string, so a bad value hides the colour
	 * instead of throwing.
	 */
	private static Integer parseColor(String color) {
		if (color == null || color.isEmpty()) return null;
		try {
			return Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	static class ViewHolder {
		TextView title;
		TextView time;
		View indicator;
	}
}
