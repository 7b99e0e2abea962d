/*
 * Lets the user pick up to 8 interests, either presets from a grid or typed custom names, and
 * shows each pick as a tag in a FlowLayout. Three lists work together: allInterests holds presets
 * still offered, selectedInterests holds the picks, and unusedInterests holds eight placeholder
 * entries that custom names take over, which caps custom names at 8. onCreate rebuilds the picks
 * from the session's interest and interestExt strings. The add button goes through addInterest,
 * removeInterest takes a pick back from its tag view, and XingQuSubmitListener sends
 * selectedInterests to the server.
 */
package com.evberio.worker.worker.my.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.data.InterestLoader;
import com.evberio.commonzp.entity.Interst;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.worker.R;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.my.adapter.WelfareAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class XingQuActivity extends SessionActivity implements View.OnClickListener{

	private ActionbarView actionBar;
	private MyGridView gridView;
	/**
	 * Presets still offered in the grid; passed to WelfareAdapter, and removeInterest calls
	 * notifyDataSetChanged after adding to it.
	 */
	List<Interst> allInterests = new ArrayList<Interst>();
	/**
	 * Free placeholders for custom names: index 0 is taken for each new name, and returned entries
	 * go to the end.
	 */
	private List<Interst> unusedInterests = new ArrayList<Interst>();
	/**
	 * Copy of unusedInterests.size(), refreshed after each change to that list and checked with
	 * the 8-pick limit to choose the tip text.
	 */
	private int remainingSlots;
	/**
	 * Current picks in display order; XingQuSubmitListener reads it to build the request.
	 */
	List<Interst> selectedInterests = new ArrayList<Interst>();
	/**
	 * Set by XingQuSubmitListener to the comma-joined names of the preset picks, and saved by
	 * XingQuSaveCallback under "interest".
	 */
	String interestIds = "";
	/**
	 * Set by XingQuSubmitListener to the comma-joined custom names, and saved under "interestExt".
	 */
	String diyInterestNames = "";
	WelfareAdapter adapter;
	private Button addButton;
	private EditText editText;
	FlowLayout flowLayout;
	private TextView tipsText;
	private LinearLayout welfareContainer;
	private LinearLayout gridContainer;
	/**
	 * Empty TextView with text size 1, kept last in flowLayout after the tags.
	 */
	private TextView spacerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_welfare_activity);
		// Saved picks are removed from this list below, so the grid offers only the rest.
		allInterests.addAll(InterestLoader.loadAsync(this));
		LoginInfo info = LoginSession.loadInfo(this);
		// placeholder entries with ids from 12306 that custom interests take over
		for(int i = 0;i < 8;i++) {
			// The ids run from 12306 to 12313, so the first custom name gets 12306 and the next
			// 12307.
			unusedInterests.add(new Interst(12306+i, ""));
		}
		tipsText = (TextView) findViewById(R.id.company_welfare_text_tips);
		welfareContainer = (LinearLayout) findViewById(R.id.company_welfare_linear);
		String interest = info.getInterest();
		String interestExt = info.getInterestExt();
		// interest is a comma-separated list of names; each is matched by name against the presets
		// to recover its dataId, and an unmatched name keeps whatever dataId new Interst() sets.
		if(null != interest && interest.length() > 0) {
			String[] interestarray = interest.split(",");
			
			String name = "";
			for(int i = 0;i < interestarray.length;i++) {
				name = interestarray[i];
				Interst interst = new Interst();
				for(int n = 0;n < allInterests.size();n++) {
					if(name.equals(allInterests.get(n).name)) {
						interst.dataId = allInterests.get(n).dataId;
					}
				}
				interst.name = name;
				selectedInterests.add(interst);
				// The matched preset leaves allInterests, so the grid no longer offers a picked
				// item.
				for(int k = 0;k < allInterests.size();k++) {
					if(interst.dataId == allInterests.get(k).dataId) {
						allInterests.remove(k);
					}
				}
			}
			
		}
		// Each custom name takes the next placeholder, so there can be at most 8; get(0) on an
		// emptied list throws IndexOutOfBoundsException.
		if(null != interestExt && interestExt.length() > 0) {
			String[] interestarray = interestExt.split(",");
			
			String name = "";
			for(int i = 0;i < interestarray.length;i++) {
				name = interestarray[i];
				Interst interst = unusedInterests.get(0);
				interst.name = name;
				interst.isDiy = true;
				selectedInterests.add(interst);
				unusedInterests.remove(0);
			}
			
		}
		remainingSlots = unusedInterests.size();
		// The tip inviting more picks shows only while placeholders remain and fewer than 8
		// interests are picked.
		if((remainingSlots > 0) && (selectedInterests.size() < 8)) {
			tipsText.setText(getString(R.string.company_welfare_yes_two));
		}
		welfareContainer.setVisibility(View.VISIBLE);
		
		actionBar = (ActionbarView) findViewById(R.id.login_actionbar);
		actionBar.setTitle(getString(R.string.center_company_wefare_title));
		actionBar.setRightText(getString(R.string.center_company_sumbit));
		actionBar.setOnRightClick(new XingQuSubmitListener(this));
		
		gridView = (MyGridView) findViewById(R.id.welfare_gridview);
		addButton = (Button) findViewById(R.id.welfare_add_btn);
		editText = (EditText) findViewById(R.id.welfare_edit);
		editText.clearFocus();
		addButton.setOnClickListener(this);
		
		gridContainer = (LinearLayout) findViewById(R.id.company_welfare_gridview);
		flowLayout = new FlowLayout(this);
		adapter = new WelfareAdapter(this, allInterests);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new InterestItemClickListener(this));
		spacerView = new TextView(this);
		// Each saved pick becomes a tag whose view id is its dataId and whose tag is its name;
		// removeInterest reads both back.
		for(int i = 0;i < selectedInterests.size();i++) {
			View convertView = LayoutInflater.from(this).inflate(R.layout.welfare_adapter_one_item, null);
			convertView.setId(selectedInterests.get(i).dataId);
			convertView.setTag(selectedInterests.get(i).name);
			((TextView)convertView.findViewById(R.id.welfate_adapter_item_one)).setText(selectedInterests.get(i).name);
			flowLayout.addView(convertView);
			convertView.setOnClickListener(new ClearTagClickListener(this));
		}
		spacerView.setText("");
		spacerView.setId(1000000);
		spacerView.setGravity(Gravity.CENTER);
		spacerView.setTextSize(1.0f);
		spacerView.setPadding(0, 0, 0, 0);
		// Added after the saved tags so the spacer ends the layout.
		flowLayout.addView(spacerView);
		gridContainer.addView(flowLayout);
		
		// Keeps the soft keyboard hidden when the screen opens, even though editText exists.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
	}

	@Override
	public void onClick(View v) {
		// Only the add button is registered here; any other view id finishes the activity.
		int id = v.getId();
		String interestName = editText.getText().toString().trim();
		if(id == R.id.welfare_add_btn) {
			if(interestName.length() > 0) {
				// The checks run in order: non-empty, length 2 to 6, the pattern of Latin letters,
				// digits and CJK ideographs U+4E00 to U+9FA5, the 8-pick limit, then free
				// placeholders. Each failure shows its own toast. For example "ab" passes, "a"
				// fails on length, and "a b" fails the pattern.
				if(interestName.length() >= 2 && interestName.length() <= 6) {
					Pattern p = Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]{2,6}$"); 
					if (!p.matcher(interestName).matches()) {
						ToastUtils.showToast(XingQuActivity.this, R.string.center_company_wefare_customs_tips);
					} else {
						if(selectedInterests.size() < 8) {
							if(remainingSlots > 0) {
								if(unusedInterests.size() > 0) {
	    
	    							// The placeholder keeps its id and is marked custom and
	    							// renamed before addInterest; only then is it dropped from the
	    							// free list.
	    							Interst interst = unusedInterests.get(0);
									interst.isDiy = true;
	                
	    							interst.name = interestName;
	    							addInterest(interst);
	    							unusedInterests.remove(0);
	    							editText.setText("");
	    							remainingSlots = unusedInterests.size();
	    							// Both branches keep welfareContainer visible; only the tip
	    							// text differs.
	    							if((remainingSlots > 0) && (selectedInterests.size() < 8)) {
	    								tipsText.setText(getString(R.string.company_welfare_yes_two));
	    								welfareContainer.setVisibility(View.VISIBLE);
	    							} else {
	    								tipsText.setText("");
	    								welfareContainer.setVisibility(View.VISIBLE);
	    							}
    							}
								
	    					} else {
	    	
	    						ToastUtils.showToast(this, getString(R.string.company_welfare_two));
	    					}
						} else {
							ToastUtils.showToast(this, getString(R.string.center_company_wefare_tips));
						}
						
					}
				} else {
					ToastUtils.showToast(this, getString(R.string.center_company_wefare_customs));
				}
				
			} else {
				ToastUtils.showToast(this, getString(R.string.center_company_wefare_null));
			}
		} else {
			this.finish();
		}
	}

	/**
	 * Package-level entry to the private addInterest for other classes in this package.
	 */
	static void accessAddInterest(XingQuActivity activity, Interst interst) {
		activity.addInterest(interst);
	}
	
	/**
	 * Appends interst to the picks and adds a tag view for it; it changes neither allInterests nor
	 * unusedInterests, so the caller must remove the source entry, as onClick does.
	 */
	private void addInterest(Interst interst) {
		selectedInterests.add(interst);
		View convertView = LayoutInflater.from(XingQuActivity.this).inflate(R.layout.welfare_adapter_one_item, null);
		convertView.setId(interst.dataId);
		convertView.setTag(interst.name);
		((TextView)convertView.findViewById(R.id.welfate_adapter_item_one)).setText(interst.name);
		convertView.setOnClickListener(new RemoveTagClickListener(XingQuActivity.this));
		flowLayout.addView(convertView);
		// On the first pick the spacer is taken out and put back, so it ends up after the new tag.
		if(selectedInterests.size() == 1) {
			flowLayout.removeView(spacerView);
			flowLayout.addView(spacerView);
		}
		gridContainer.setVisibility(View.VISIBLE);
		if((remainingSlots > 0) && (selectedInterests.size() < 8)) {
			tipsText.setText(getString(R.string.company_welfare_yes_two));
		} else {
			tipsText.setText("");
		}
		welfareContainer.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reverses a pick from its tag view: the view id gives the dataId and the tag gives the name.
	 * A custom pick returns to unusedInterests; a preset returns to allInterests and the grid is
	 * refreshed. The returned entry is rebuilt from the view, so isDiy and other fields of the
	 * original are not copied, and the tag view itself is not removed here.
	 */
	final void removeInterest(View v) {
		Interst interst = new Interst();
		interst.dataId = v.getId();
		interst.name = (String) v.getTag();
		// Picks are matched by dataId alone, not by name.
		for(int i = 0;i < selectedInterests.size();i++) {
			if(interst.dataId == selectedInterests.get(i).dataId) {
				if(selectedInterests.get(i).isDiy) {
					unusedInterests.add(interst);
				} else {
					allInterests.add(interst);
					adapter.notifyDataSetChanged();
				}
				selectedInterests.remove(i);
			}
			
		}
		remainingSlots = unusedInterests.size();
		// The tip is set only when more picks are possible; otherwise the current text is left
		// unchanged.
		if((remainingSlots > 0) && (selectedInterests.size() < 8)) {
			tipsText.setText(getString(R.string.company_welfare_yes_two));
		}
		welfareContainer.setVisibility(View.VISIBLE);
	}

	
}
