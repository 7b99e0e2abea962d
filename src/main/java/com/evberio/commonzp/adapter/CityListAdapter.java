package com.evberio.commonzp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.Province;

import java.util.List;

/**
 * City list with a letter header over the first city of each letter (row layout with
 * ask_choose_city_item_spell and ask_choose_city_item_name). A tap reports the list position.
 */
public class CityListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Province.City> cities;
	private final int layoutId;
	private final int spellId;
	private final int nameId;
	private OnCityClickListener listener;

	public interface OnCityClickListener {
		void onCityClick(int position);
	}

	public CityListAdapter(Context context, List<Province.City> cities, int layoutId) {
		this(context, cities, layoutId, R.id.ask_choose_city_item_spell,
				R.id.ask_choose_city_item_name);
	}

	/** For a row layout whose letter header and city name views have the given ids. */
	protected CityListAdapter(Context context, List<Province.City> cities, int layoutId, int spellId,
			int nameId) {
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
		this.layoutId = layoutId;
		this.spellId = spellId;
		this.nameId = nameId;
	}

	public void setOnCityClickListener(OnCityClickListener listener) {
		this.listener = listener;
	}

	/** First position whose city starts with the letter section, or -1. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < cities.size(); i++) {
			String spell = cities.get(i).spell;
			if (spell != null && spell.length() > 0
					&& Character.toUpperCase(spell.charAt(0)) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}
		TextView spellView = (TextView) convertView.findViewById(spellId);
		TextView nameView = (TextView) convertView.findViewById(nameId);
		Province.City city = cities.get(position);
		String spell = city.spell == null ? "" : city.spell;
		if (position == 0 || !spell.equals(cities.get(position - 1).spell)) {
			spellView.setVisibility(View.VISIBLE);
			spellView.setText(spell);
		} else {
			spellView.setVisibility(View.GONE);
		}
		nameView.setText(city.getName());
		nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCityClick(position);
			}
		});
		return convertView;
	}

	/** Reports a tap on the city at position to the listener. */
	protected void onCityClick(int position) {
		if (listener != null) {
			listener.onCityClick(position);
		}
	}
}
