/*
 * Form for creating, editing or deleting a job intention made of a place, a job type, an expected
 * salary and a free-text note. The place and salary are chosen in ListPickerDialog, whose answers
 * arrive in onPicked. The job type comes back from CurrenPositonActivity in onActivityResult. Each
 * choice stores an id and calls updateSubmitState. The isSave extra decides whether the button
 * adds a new intention or updates the existing one through JobIntentionApi, each with its own
 * callback. An enabled intention opened without isSave is read-only and offers a delete action
 * instead.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.util.SalaryListHelper;
import com.evberio.commonzp.activity.CurrenPositonActivity;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.commonzp.entity.Province;
import com.evberio.worker.R;
import com.evberio.worker.biz.jobintention.JobIntentionApi;
import com.evberio.worker.biz.jobintention.JobIntentionApiImpl;
import com.evberio.worker.common.ui.ListPickerDialog;
import com.evberio.worker.entity.net.JobWantedInfo;
import com.evberio.worker.worker.home.view.QidaStyleView;

import java.util.List;

public class HelpToFindActivity extends TrackFragmentActivity implements View.OnClickListener, ListPickerDialog.PickListener {
	
	private QidaStyleView whereView, typeView, salaryView;
	private ActionbarView actionbar;
	private Button  helpButton;
	EditText descriptionEdit;
	private ListPickerDialog areaPicker;
	private List<Province> provinces;
	private List<BaseData> salaryOptions;
	/**
	 * Passed in as the info extra; when it is null the form starts empty, with every id at -1.
	 */
	JobWantedInfo jobWantedInfo;
	private JobIntentionApi intentionService;
	/**
	 * While the place picker runs, this collects the province text and then the city text, each
	 * followed by a space.
	 */
	private StringBuilder selectedAddress = new StringBuilder();
	/**
	 * -1 marks an id not chosen yet; the add path refuses to submit while the address, type or
	 * salary id is still -1.
	 */
	long intentionId = -1;
	private long addressId = -1;
	private int typeId = -1;
	private int salaryId = -1;
	private String otherText = null;
    private boolean isSave = false;//判断是保存还是修改
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_find_activity);
		intentionService = new JobIntentionApiImpl(this);
		provinces = RegionLoader.loadProvinces(this, R.raw.region);
		salaryOptions = SalaryListHelper.getSalaryList(this);
		areaPicker = new ListPickerDialog();
		
		jobWantedInfo = (JobWantedInfo) getIntent().getSerializableExtra("info");
        // Defaults to false, so without the extra the button updates instead of adding.
        isSave = getIntent().getBooleanExtra("isSave", false);
		
		whereView = (QidaStyleView) findViewById(R.id.where_layout);
		typeView = (QidaStyleView) findViewById(R.id.type_layout);
		salaryView = (QidaStyleView) findViewById(R.id.salary_layout);
		helpButton = (Button) findViewById(R.id.help_btn);
		descriptionEdit = (EditText) findViewById(R.id.help_edittext);
		
		actionbar = (ActionbarView) findViewById(R.id.help_actionbar);
		actionbar.setTitle(getResources().getString(R.string.job_intent));
		
		helpButton.setOnClickListener(this);
		whereView.setOnClickListener(this);
		typeView.setOnClickListener(this);
		salaryView.setOnClickListener(this);
		
		if(jobWantedInfo != null){
			intentionId = jobWantedInfo.getIntentionId();
			addressId = jobWantedInfo.getIntentionAddressId();
			typeId = jobWantedInfo.getIntentionTypeId();
			salaryId = jobWantedInfo.getIntentionSalaryId();
			whereView.setText(jobWantedInfo.getIntentionAddress());
			typeView.setText(jobWantedInfo.getIntentionType());
			salaryView.setText(jobWantedInfo.getIntentionSalary());
			descriptionEdit.setText(jobWantedInfo.getIntentionOther());
			// An enabled intention viewed without isSave is read-only: the button is hidden and
			// the note cannot be edited. The click handlers below check that hidden button and
			// ignore taps on the fields.
			if(jobWantedInfo.getIntentionIsEnable() == 1 && isSave == false){
				helpButton.setVisibility(View.GONE);
                descriptionEdit.setEnabled(false);
            }
            // In save mode the button is enabled at once if the copied texts already fill all
            // three fields.
            if(isSave){
                updateSubmitState();
            } else {
                if(jobWantedInfo.getIntentionIsEnable() == 1) {
                    actionbar.setRightText(R.string.delete);
                    // The delete action is offered only for an enabled intention outside save
                    // mode.
                    actionbar.setOnRightClick(new HelpToFindClickListener(this));
                }
            }
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The watcher is attached only between onStart and onStop, so the setText calls in
		// onCreate do not trigger it.
		descriptionEdit.addTextChangedListener(textWatcher);
	}

	@Override
	protected void onStop() {
		descriptionEdit.removeTextChangedListener(textWatcher);
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.where_layout:
			// A hidden submit button means read-only mode, so the field does not open its picker.
			if(helpButton.getVisibility() != View.GONE){
				// The address buffer is emptied before each new pick, so text from an earlier or
				// abandoned pick does not stay in front of the new text.
				selectedAddress.delete(0, selectedAddress.length());
				// Level 1 shows the province list under the key hometown; onPicked opens the city
				// level itself.
				areaPicker.show(this, provinces, this, "hometown", false, true, 1);
			}
			break;
		case R.id.type_layout:
			if(helpButton.getVisibility() != View.GONE){
				intent = new Intent(this, CurrenPositonActivity.class);
				intent.putExtra("title", getString(R.string.curren_job));
				// Request code 4 must match the check in onActivityResult.
				startActivityForResult(intent, 4);
			}
			break;
		case R.id.salary_layout:
			if(helpButton.getVisibility() != View.GONE){
				// Salary options use type 0 under the key expectSalary.
				areaPicker.show(this, salaryOptions, this, "expectSalary", false, true, 0);
			}
			break;
		case R.id.help_btn:
			// Save mode checks each id in turn and stops at the first missing one, with its own
			// toast.
			if(isSave){
				if(addressId == -1){
					ToastUtils.showToast(this, R.string.please_choose_place);
					return;
				}
				
				if(typeId == -1){
					ToastUtils.showToast(this, R.string.please_choose_type);
					return;
				}
				
				if(salaryId == -1){
					ToastUtils.showToast(this, R.string.please_choose_salary);
					return;
				}
				otherText = descriptionEdit.getText().toString().trim();
				
				DialogUtils.showLoading(this);
				intentionService.addJobIntention(intentionId, addressId, typeId, salaryId, otherText, new HelpToFindBroadcastCallback(this, this));
            } else {
                // The update path sends the current ids as they are, whether loaded from the
                // intention or newly picked.
                otherText = descriptionEdit.getText().toString().trim();
                
                DialogUtils.showLoading(this);
                intentionService.updateJobIntention(intentionId, addressId, typeId, salaryId, otherText, new HelpToFindTaskCallback(this, this));
            }
            break;
            
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request 4 is handled. The job type text comes from the value extra
		// and its id from the id extra, with 0 if the id is absent.
		if(resultCode == RESULT_OK && requestCode == 4){
			typeView.setText(data.getStringExtra("value"));
			typeId = data.getIntExtra("id", 0);
			updateSubmitState();
		}
	}
	
	public final void deleteIntention(){
		DialogUtils.showLoading(this);
		intentionService.deleteJobIntention(intentionId, new HelpToFindFinishCallback(this, this));
	}
	
	/**
	 * Only ever enables the button, and only when all three field texts are non-empty; nothing
	 * here disables it again.
	 */
	public final void updateSubmitState(){
		if(!StringUtils2.isEmpty(typeView.getText()) && !StringUtils2.isEmpty(salaryView.getText()) && !StringUtils2.isEmpty(whereView.getText())){
			helpButton.setEnabled(true);
		}
	}
	
	/**
	 * Remembers which province the city list came from, because the city pick only reports a
	 * position within that list.
	 */
	int selectedProvinceIndex = 0;

	@Override
	public final void onPicked(String key, String text, boolean stay, int position, int type) {
		// 省/市
		if (key.equals("hometown")) {
			// Each pick appends its text and a space, so province A then city B gives "A B " in
			// the buffer. The trailing space is cut off before display.
			selectedAddress.append(text + " ");
			if (type == 1) {
				// A province with cities opens the second level. A province without cities is
				// taken as the final place, and its own id is used.
				if (provinces.get(position).cities != null && provinces.get(position).cities.size() != 0) {
					selectedProvinceIndex = position;
					areaPicker.show(this, provinces.get(position).cities, this, key, false, true, 2);
				}
				else{
					addressId = provinces.get(position).getDataId();
					whereView.setText(selectedAddress.toString().substring(0, selectedAddress.toString().length() - 1));
					updateSubmitState();
				}
			}
			else {
				// Level 2: the id comes from the city at this position in the remembered
				// province's city list.
				addressId = provinces.get(selectedProvinceIndex).cities.get(position).getDataId();
				whereView.setText(selectedAddress.toString().substring(0, selectedAddress.toString().length() - 1));
				updateSubmitState();
			}
		}
		else if (key.equals("expectSalary")) {
			// The position indexes salaryOptions directly, so the picker must show that same list.
			salaryId = salaryOptions.get(position).getDataId();
			salaryView.setText(text);
			updateSubmitState();
		}
		
	}
	
	/**
	 * Created by a field initializer, so it exists before onStart attaches it.
	 */
	TextWatcher textWatcher = new HelpToFindTextWatcher(this);

}
