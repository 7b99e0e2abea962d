/*
 * Carries the current user id across a recreated activity. onSaveInstanceState writes it under
 * EXTRA_USERID, and onCreate, when given a saved bundle, puts it back into the application and
 * then opens AdvertisementActivity.
 */
package com.evberio.worker.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.worker.home.activity.AdvertisementActivity;

/**
 * 带用户session的activity
 *
 */
public class SessionActivity extends TrackActivity {
    
    /**
     * Subclasses set this to false to leave the user id out of the saved bundle.
     */
    protected boolean saveUserId = true;
    
    /**
     * 恢复用户session
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        if (savedInstanceState != null) {
            String userId = savedInstanceState.getString("EXTRA_USERID");
            // An empty id or the literal "000000" restores nothing, but AdvertisementActivity is
            // still started below.
            if(!StringUtils2.isEmpty(userId) && !"000000".equals(userId)) {
            	if(StringUtils2.isEmpty(DbManager.getInstance().getUserId())){
            		CacheManager.initCache(this, String.valueOf(userId));
            	}
	            ZpApplication.getInstance().setUserId(userId);
            }
            // This runs for every restored instance, whether or not an id was recovered.
            startActivity(new Intent(this, AdvertisementActivity.class));
        }        
    }
    
    /**
     * 保存用户session
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if(saveUserId) {
            outState.putString("EXTRA_USERID", ZpApplication.getInstance().getCurrentUser());
        }
        super.onSaveInstanceState(outState);
    }    
   
}
