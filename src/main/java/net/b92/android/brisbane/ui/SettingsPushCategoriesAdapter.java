/*
 * Shows push-notification sections as a list of checkboxes and writes each checkbox's state back
 * into its section's on field, 1 when checked and 0 when not. getView inflates or reuses a row and
 * stores the row's current position in the row's holder. The click listener reads that holder to
 * find which section to update. Changes are made in place in the caller's list, where the caller
 * reads them.
 */
package net.b92.android.brisbane.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.ArrayList;

import net.b92.android.brisbane.R;
import net.b92.android.brisbane.entities.PushSection;

public class SettingsPushCategoriesAdapter implements ListAdapter {

	private final ArrayList<PushSection> pushSections;
	private final int layoutVideoDigestResourceId;
	private final LayoutInflater layoutInflater;

	public SettingsPushCategoriesAdapter(Context context, ArrayList<PushSection> pushSections) {
		this.pushSections = pushSections;

		layoutVideoDigestResourceId = R.layout.settings_push_section_item;

		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return pushSections.size();
	}

	@Override
	public Object getItem(int positon) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(layoutVideoDigestResourceId, null);

			holder = new ViewHolder();

			holder.cBox = (CheckBox) convertView.findViewById(R.id.cbPushSection);

			convertView.setTag(holder);

			holder.cBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The holder comes from the checkbox's parent tag, so the checkbox must be a
					// direct child of the inflated root view.
					ViewHolder parentHolder = (ViewHolder)((View)v.getParent()).getTag();
					
					PushSection section = pushSections.get(parentHolder.position);
					
					if(parentHolder.cBox.isChecked())
						section.on = 1;
					else
						section.on = 0;
					
				}
			});

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Set on every call, for new and reused rows alike, because the click listener relies on
		// it to find the right section after recycling.
		holder.position = position;

		
		holder.cBox.setText(pushSections.get(position).title);
		// setChecked does not fire the click listener, so binding a row never changes the data.
		if(pushSections.get(position).on == 1)
			holder.cBox.setChecked(true);
		else
			holder.cBox.setChecked(false);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	static class ViewHolder {
		CheckBox cBox;
		int position;
	}

}
