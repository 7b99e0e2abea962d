/*
 * Lists the user's missions under a banner header and a footer, loading them through CenterApiImpl
 * with a loading dialog and MissionListCallback. The missions list and adapter are shared with the
 * callbacks and the item click listener built here, and loadHeaderImage sizes and loads the
 * banner. A receiver registered in onCreate and removed in onDestroy marks the type-1 mission done
 * when the task broadcast arrives.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.MissionInfo;
import com.evberio.worker.worker.sign.adapter.MissionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends TrackFragmentActivity {
    ListView listView;
    CenterApiImpl api;
    List<MissionInfo.Mission> missions;
    MissionAdapter adapter;
    private ImageView headerImage;
    private TaskAccomplishReceiver receiver;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(R.layout.mission_activity);
        ActionbarView actionbar = (ActionbarView) findViewById(R.id.mission_actionbar);
        actionbar.setTitle(R.string.mission_today_str);

        listView = (ListView) findViewById(R.id.mission_listview);
        View headerView = View.inflate(this,R.layout.mission_head_view, null);
        View bottomView = View.inflate(this,R.layout.mission_bottom_view, null);
        headerView.setClickable(false);
        headerImage = (ImageView) headerView.findViewById(R.id.mission_img);
        // Passing false makes header and footer unselectable; the header also shifts ListView
        // positions by one relative to adapter positions.
        listView.addHeaderView(headerView,null,false);
        listView.addFooterView(bottomView,null,false);


        api = new CenterApiImpl(this);
        missions = new ArrayList<MissionInfo.Mission>();
        adapter = new MissionAdapter(this, missions);
        listView.setAdapter(adapter);
        DialogUtils.showLoading(this);
        // The loading dialog is shown before the request; the list starts empty and the adapter
        // already wraps it.
        api.getUserTasks(new MissionListCallback(this,this));

        listView.setOnItemClickListener(new MissionItemClickListener(this));

        //注册任务完成广播
        receiver = new TaskAccomplishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evberio.worker.action.task");
        registerReceiver(receiver,filter);
    }

    protected final void startMission(MissionInfo.Mission cate) {
        DialogUtils.showLoading(this);
        // Starts a sign-in request; the chosen mission is handed to MissionSignCallback and is not
        // otherwise used here.
        api.signIn(new MissionSignCallback(this, this, cate));
    }

   protected final void loadHeaderImage(String imgUrl){
       // 计算Banner高度
       int screenWidth = getResources().getDisplayMetrics().widthPixels;
       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.MATCH_PARENT,
               RelativeLayout.LayoutParams.WRAP_CONTENT);
       // Same 750:300 ratio as the commodity banner: a 720-pixel-wide screen gives 720 / 750 * 300
       // = 288 pixels.
       int headHeight = (int) (screenWidth / 750.0 * 300.0);

       params.height = headHeight;
       params.width = screenWidth;
       headerImage.setLayoutParams(params);
       ImageQuery query = new ImageQuery(this);
       query.id(headerImage).image(imgUrl,480,0, FileTypes.FILE_TYPES[0]);
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the unregister so only a receiver that was created is removed.
        if(null != receiver){
            unregisterReceiver(receiver);
        }

    }


    /**
     * 任务完成接收器
     */
    public  class TaskAccomplishReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks only the first mission of type 1 as status 1 and refreshes the adapter; the
            // return stops the loop there, and an empty or null list, or one with no type-1
            // mission, changes nothing.
            if( "com.evberio.worker.action.task".equals(intent.getAction()) ){ //完成任务
                if(null != missions && !missions.isEmpty()){
                    for(MissionInfo.Mission mission : missions){
                        if(mission.getMissionType() == 1){
                            mission.setStatus(1);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }
}
