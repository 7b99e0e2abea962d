/*
 * Shows one list that first holds the job categories and then the job types of the tapped
 * category. openCategory records which of the two is shown. A tap picks a job type, or a category
 * that has no job types, and returns it with RESULT_OK. The name goes in "value" and the data id
 * in "id". Back while job types are listed returns to the categories instead of closing.
 */
package com.evberio.commonzp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.util.JobTypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job (position) picker: job categories first, then the job types of the tapped category. A
 * category without job types is picked itself. Extra "title"; RESULT_OK extras "value" (name)
 * and "id".
 */
public class CurrenPositonActivity extends Activity {
	private ListView listView;
	private ActionbarView actionBar;
	private String title;
	/** Category whose job types are listed, or null while the categories are listed. */
	private JobTypeHelper.JobCategory openCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zp_curren_position_activity);
		actionBar = (ActionbarView) findViewById(R.id.curren_position_actionbar);
		listView = (ListView) findViewById(R.id.curren_position_list);
		title = getIntent().getStringExtra("title");
		// The instance is not kept; the static JobTypeHelper lookups below run after it is
		// created.
		new JobTypeHelper(this);
		showCategories();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While openCategory is null, the position indexes the category list in the order
				// getCategories returned it.
				if (openCategory == null) {
					JobTypeHelper.JobCategory category = JobTypeHelper.getJobCategory(position);
					if (category.getJobtype().isEmpty()) {
						finishWith(category);
					} else {
						showJobTypes(category);
					}
				} else {
					// Rows were listed in the same order as getJobtype, so the position indexes
					// that list directly.
					finishWith(openCategory.getJobtype().get(position));
				}
			}
		});
	}

	private void showCategories() {
		openCategory = null;
		// An empty or missing title extra leaves the action bar title unchanged.
		if (!TextUtils.isEmpty(title)) {
			actionBar.setTitle(title);
		}
		// The categories are copied into a List of BaseData because setItems takes that type.
		setItems(new ArrayList<BaseData>(JobTypeHelper.getCategories()));
	}

	private void showJobTypes(JobTypeHelper.JobCategory category) {
		openCategory = category;
		actionBar.setTitle(category.getName());
		setItems(category.getJobtype());
	}

	private void setItems(List<BaseData> items) {
		// Names are kept in item order, so a list position equals the index of its item.
		List<String> names = new ArrayList<String>(items.size());
		for (BaseData item : items) {
			names.add(item.getName());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	private void finishWith(BaseData item) {
		Intent data = new Intent();
		data.putExtra("value", item.getName());
		data.putExtra("id", item.getDataId());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (openCategory != null) {
			showCategories();
		} else {
			super.onBackPressed();
		}
	}
}
