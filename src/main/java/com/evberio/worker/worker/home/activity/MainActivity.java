/*
 * Hosts five tab fragments and switches them through a FragmentSwitcher when the bottom check
 * boxes change. It also runs location, version and pending-push checks around the lifecycle. The
 * first creation in a process goes to AdvertisementActivity through the static showSplash flag;
 * later creations build the layout and call initTabs, which onNewIntent also reruns. initTabs sets
 * needLocate and onResume starts a LocationHelper. onLocationResult then stores the coordinates
 * and city in the SHARE_TEMP_INFOS preferences and passes them to the nearby and friend fragments
 * once per needLocate. onStop records lastStopTime, which onResume checks against a 30-minute gap,
 * and starts a cache clean once five days have passed since the stored cache time.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evberio.common.db.DbManager;
import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.ActivityUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.BadgeView;
import com.evberio.commonzp.fragment.FragmentSwitcher;
import com.evberio.communication.common.connection.ConnectionManager;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.biz.task.CacheCleanTask;
import com.evberio.worker.biz.task.ContactService;
import com.evberio.worker.biz.task.HttpContactService;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.ui.OtherPrefs;
import com.evberio.worker.worker.home.fragment.CenterFragment;
import com.evberio.worker.worker.home.fragment.DiscoverFragment;
import com.evberio.worker.worker.home.fragment.FriendFragment;
import com.evberio.worker.worker.home.fragment.MessageFragment;
import com.evberio.worker.worker.home.fragment.NearbyFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends TrackFragmentActivity implements LocationCallback
{
   /**
    * Set from the CHECK_VERSION intent extra and cleared in onResume, so a requested check applies
    * to one resume only.
    */
   private boolean checkVersion = false;
   /**
    * Stays zero until onStop passes its foreground check; while it is zero, onResume never takes
    * the 30-minute advertisement path.
    */
   private long lastStopTime = 0;
   NearbyFragment nearbyFragment;
   FriendFragment friendFragment;
   private DiscoverFragment discoverFragment;
   MessageFragment messageFragment;
   private CenterFragment centerFragment;
   private CompoundButton.OnCheckedChangeListener tabCheckListener = new MainCheckedChangeListener(this);
   private CheckBox nearbyTab;
   private CheckBox friendsTab;
   private CheckBox discoverTab;
   private CheckBox messageTab;
   private CheckBox centerTab;
   CompoundButton selectedTab;
   private FragmentSwitcher tabAdapter;
   /**
    * Set by initTabs and cleared by the first location result, whatever its status, so the
    * fragments get one location per initTabs call.
    */
   private boolean needLocate = false;
   private List<Fragment> fragments;
   private BadgeView discoverBadge;
   BadgeView messageBadge;
   /**
    * Static, so all instances in the process share it; once it is false, onCreate does not divert
    * to the splash again until the process restarts.
    */
   private static boolean showSplash = true;
   private ContactService locationBiz;
   private ApiServiceImpl userBiz;
   private LocationHelper locationHelper;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
     
      Log.i("MainActivity", "onCreate");
      
      ActivityStack.getInstance().finishAll();
      super.onCreate(savedInstanceState);
      
      // Restores the user id saved by onSaveInstanceState only while auto-login holds and the id
      // is non-empty and differs from the literal "000000". The cache is initialised only when
      // DbManager has no user id yet.
      if (savedInstanceState!= null) {
    	  
			if (LoginSession.isAutoLogin(MainActivity.this)) {
    		
    		 String userIdTmp = savedInstanceState.getString("EXTRA_USERID");
    		 
    		 if (!StringUtils2.isEmpty(userIdTmp) && !"000000".equals(userIdTmp)) {
    			 
				if (StringUtils2.isEmpty(DbManager.getInstance().getUserId())) {
					
					CacheManager.initCache(MainActivity.this,
							String.valueOf(userIdTmp));
				}

				ZpApplication.getInstance().setUserId(userIdTmp);
    		 }
		}
      }
      
      Intent i = getIntent();
      checkVersion = false;
      if(i!=null){
         checkVersion = i.getBooleanExtra("CHECK_VERSION", false);
      }
      
      // On the first creation the splash activity is started and this instance finishes at once.
      // Because finish is called in onCreate, onResume does not run for this instance, and the
      // next MainActivity skips this branch.
      if (showSplash) {
         startActivity(new Intent(this, AdvertisementActivity.class));
         showSplash = false;
         finish();
         return;
      }
     
      this.setContentView(R.layout.main_activity);
      
      initTabs();
   }
   
   public static void skipSplash() {
      showSplash = false;
   }
   
   @Override
   protected void onNewIntent(Intent intent)
   {      
      Log.i("MainActivity", "onNewIntent");
      
      super.onNewIntent(intent);
      // A new intent re-reads CHECK_VERSION and reruns initTabs, which sets needLocate again and
      // returns the screen to the nearby tab.
      checkVersion = false;
      if(intent!=null){
         checkVersion = intent.getBooleanExtra("CHECK_VERSION", false);
      }
      initTabs();
   }
   
   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      // Written only for auto-login sessions, the same condition under which onCreate reads the
      // value back.
      if (LoginSession.isAutoLogin(this)) {
    	  
		outState.putString("EXTRA_USERID", ZpApplication.getInstance().getCurrentUser());
		
      }
		super.onSaveInstanceState(outState);
   }

   @Override
   protected void onResume() {

      super.onResume();
      
     //启动交流服务
      ConnectionManager.start();
      
      //判断前后台状态，是否手动要求检查版本，是否需要定位
      if ( getBackgroundState() == 3 || checkVersion || needLocate) {
    	  
    	  // A background state of 3, a pending version check or a pending location all lead here.
    	  // checkVersion is cleared first so that it triggers only once.
    	  checkVersion = false;

			// Example: a stop at 1,000,000 ms and a resume at 2,860,000 ms give a gap of 1,860,000
			// ms, which exceeds 1,800,000. The advertisement is shown, lastStopTime is reset to
			// now, and the location and version checks are skipped on this resume.
			if (lastStopTime > 0
					&& System.currentTimeMillis() - lastStopTime > 30 * 60 * 1000) {// 退出时间大于半个小时

				lastStopTime = System.currentTimeMillis();
				startActivity(new Intent(this, AdvertisementActivity.class));
				showSplash = false;
			} else {
         
				// A new LocationHelper is built on each resume that reaches here; its result comes
				// back through onLocationResult.
				if (needLocate || LoginSession.isAutoLogin(this)) {
            
					//启动定位监听
					locationHelper = new LocationHelper(this);
					locationHelper.setListener(this);
					locationHelper.startLocation();
				}
				// userBiz was created in initTabs, which has run before any onResume can reach
				// here. Logged-in sessions check for pending push; other sessions check for a new
				// version.
				if (LoginSession.isAutoLogin(this)) {// check pending push
            
					userBiz.checkPendingPush(new MainVersionCheckCallback(
							this, this));
				} else { // check version
            
					userBiz.checkVersion(new MainVersionUpdateCallback(this,
							this));
				}
         
			}
		}
      
              
   }
   
   private void initTabs()
   {
      
      // Makes sure the next location result is pushed into the nearby and friend fragments.
      needLocate = true;
      
      // Services, views, badges, fragments and the switcher are created or looked up once and then
      // reused. A rerun from onNewIntent therefore only resets badge margins, reattaches listeners
      // and resets the selection.
      if (userBiz == null) {
         userBiz = new ApiServiceImpl(this);
      }
      if(locationBiz==null){
         locationBiz = new HttpContactService(this);
      }
      
      int redPadding = (int) (getResources().getDimension(R.dimen.zp_main_tab_tip_padding_h));
      int vRedPadding = (int) (getResources().getDimension(R.dimen.zp_main_tab_tip_padding_v));
      if (nearbyTab == null) {
         nearbyTab = (CheckBox) findViewById(R.id.main_tab_nearby);
      }
      if (friendsTab == null) {
          friendsTab = (CheckBox) findViewById(R.id.main_tab_friends);
      }
      if (discoverTab == null) {
         discoverTab = (CheckBox) findViewById(R.id.main_tab_discover);
      }
      if (messageTab == null) {
         messageTab = (CheckBox) findViewById(R.id.main_tab_message);
      }
      if (centerTab == null) {
   	   centerTab = (CheckBox) findViewById(R.id.main_tab_center);
      }
      if(messageBadge==null){
         messageBadge = new BadgeView(this, messageTab);
      }
      // The message badge gets 5 units less vertical margin than the discover badge.
      messageBadge.setBadgeMargin(redPadding, (vRedPadding-5));
      if(discoverBadge==null){
          discoverBadge = new BadgeView(this, discoverTab);
      }
      discoverBadge.setBadgeMargin(redPadding, vRedPadding);
      discoverBadge.setBadgeSize(10);
      nearbyTab.setOnCheckedChangeListener(tabCheckListener);
      friendsTab.setOnCheckedChangeListener(tabCheckListener);
      discoverTab.setOnCheckedChangeListener(tabCheckListener);
      messageTab.setOnCheckedChangeListener(tabCheckListener);
      centerTab.setOnCheckedChangeListener(tabCheckListener);
      // Fragments are found in the layout by id and added in tab order 0 to 4; the showFragment
      // indices in selectTab depend on this order.
      if (fragments == null) {
	 fragments = new ArrayList<Fragment>();
	 FragmentManager manager = getSupportFragmentManager();
	 nearbyFragment = (NearbyFragment) manager.findFragmentById(R.id.main_fragment_nearby);
	 friendFragment = (FriendFragment)manager.findFragmentById(R.id.main_fragment_friend);
	 discoverFragment = (DiscoverFragment) manager.findFragmentById(R.id.main_fragment_discover);
	 messageFragment = (MessageFragment) manager.findFragmentById(R.id.main_fragment_message);
	 centerFragment = (CenterFragment) manager.findFragmentById(R.id.main_fragment_center);
	 fragments.add(nearbyFragment);
	 fragments.add(friendFragment);
	 fragments.add(discoverFragment);
	 fragments.add(messageFragment);
	 fragments.add(centerFragment);
      }
      
      messageFragment.setCountListener(new MainMessageCountListener(this));
      discoverFragment.setBadgeListener(new MainDiscoverListener(this));
      if (tabAdapter == null) {
         tabAdapter = new FragmentSwitcher(fragments, getSupportFragmentManager());
      }
      // Each call resets the screen to the nearby tab at index 0.
      tabAdapter.showFragment(0);
      nearbyTab.setChecked(true);
   }

   // 刷新对应标签页的内容
   static void refreshTab(MainActivity activity, int id)
   {
      // Only the nearby, friends and message tabs scroll to the top; discover, center and any
      // other id do nothing.
      switch (id) {
      case R.id.main_tab_nearby:
         activity.nearbyFragment.scrollToTop();
         break;
      case R.id.main_tab_friends:
         activity.friendFragment.scrollToTop();
         break;
      case R.id.main_tab_message:
         activity.messageFragment.scrollToTop();
         break;
      default:
         break;
      }
   }

   public final void selectTab(int id)
   {
      // Checks exactly one tab box and shows the fragment with the matching index. The message and
      // center tabs need auto-login; without it the box is unchecked again and the login screen
      // opens, and the fragment shown before stays visible.
      switch (id) {
      case R.id.main_tab_nearby: {
         nearbyTab.setChecked(true);
         friendsTab.setChecked(false);
         discoverTab.setChecked(false);
         messageTab.setChecked(false);
         centerTab.setChecked(false);
         tabAdapter.showFragment(0);
         MobclickAgent.onEvent(this, "附近的招聘");
         break;
      }
      case R.id.main_tab_friends: {
         nearbyTab.setChecked(false);
         friendsTab.setChecked(true);
         discoverTab.setChecked(false);
         messageTab.setChecked(false);
         centerTab.setChecked(false);
         tabAdapter.showFragment(1);
         MobclickAgent.onEvent(this, "附近的人");
         break;
      }
      case R.id.main_tab_discover: {
         nearbyTab.setChecked(false);
         friendsTab.setChecked(false);
         discoverTab.setChecked(true);
         messageTab.setChecked(false);
         centerTab.setChecked(false);
         tabAdapter.showFragment(2);
         MobclickAgent.onEvent(this, "发现");
         break;
      }
      case R.id.main_tab_message: {
         MobclickAgent.onEvent(this, "消息");
         if (!LoginSession.isAutoLogin(this)) {
            messageTab.setChecked(false);
            LoginSession.goToLogin(this);
         } else {
            nearbyTab.setChecked(false);
            friendsTab.setChecked(false);
            discoverTab.setChecked(false);
            messageTab.setChecked(true);
            centerTab.setChecked(false);
            tabAdapter.showFragment(3);
         }
         break;
      }
      case R.id.main_tab_center: {
          MobclickAgent.onEvent(this, "我");  
       
          if (!LoginSession.isAutoLogin(this)) {
             centerTab.setChecked(false);
             LoginSession.goToLogin(this);
          } else {
             nearbyTab.setChecked(false);
             friendsTab.setChecked(false);
             discoverTab.setChecked(false);
             messageTab.setChecked(false);
             centerTab.setChecked(true);
             tabAdapter.showFragment(4);
             Calendar calendar = Calendar.getInstance();
             // The stamp joins the year, Calendar's zero-based month and the day with no
             // separators, and it is saved under red_point in SHARE_TEMP_INFOS.
             redPoint = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DATE);
             PreferenceUtils.put(MainActivity.this, "SHARE_TEMP_INFOS", "red_point", redPoint);
          }
          break;
       }
      } 
   }
   
   @Override
   public void onBackPressed()
   {       
     // Moves the task to the background instead of finishing, so this activity and its fragments
     // stay alive.
     this.moveTaskToBack(true);
   }

   private String redPoint;
	@Override
	public final void onLocationResult(int status, String cityCode, String cityName, String address,
			double latitude, double longitude) {

		// Any exception raised while handling the result is printed and swallowed.
		try {

			// With status 1 the reported position is used and saved; any other status falls back
			// to the last saved values.
			if (status == 1) {

				if (LoginSession.isAutoLogin(this)) {

					// The server call takes longitude before latitude, while the fragments below
					// take latitude first.
					locationBiz.updateLocation(longitude, latitude, cityCode,
							new MainEmptyCallback(this, this));

				}

				// Coordinates are narrowed from double to float before they are stored.
				PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(this,
						"lon",
						(float)longitude);

				PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(this,
						"lat",
						(float)latitude);
			
				PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(this,
                  "curr_cityname",
                  cityName);
				
				PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(this,
                  "curr_citycode",
                  cityCode);

				// Fragments are updated only once per initTabs call; later results only refresh
				// the stored values.
				if (needLocate) {

					needLocate = false;

					nearbyFragment.resetPaging();
					nearbyFragment.setCityTitle(cityName, cityName);
					nearbyFragment.setCityCode(cityCode);
					nearbyFragment.onLocationChanged(latitude, longitude);
					friendFragment.onLocationChanged(latitude, longitude);
				}

			} else {

				// When nothing is stored, the defaults are the name 附近, an empty city code and 500
				// for both coordinates.
				String curCityName = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(this,
						"curr_cityname",
						"附近");
				String curCityCode = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(this,
                  "curr_citycode",
                  "");
				
				double latStr = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this,
						"lat", 500.0f);

				double lonStr = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(this,
						"lon", 500.0f);

				if (needLocate) {
					
					needLocate = false;

					nearbyFragment.resetPaging();
					// The second title argument is empty here, whereas the status-1 branch passes
					// the city name twice.
					nearbyFragment.setCityTitle(curCityName, "");
					nearbyFragment.setCityCode(curCityCode);
					nearbyFragment.onLocationChanged(latStr, lonStr);
					friendFragment.onLocationChanged(latStr, lonStr);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}  
   
   @Override
   protected void onStop()
   {
      super.onStop();
      Log.i("MainActivity", "onStop");
      // Returns early while ActivityUtils.isForeground reports true, so lastStopTime and the cache
      // check move on only when it reports false.
      if(ActivityUtils.isForeground(this)){
         return;
      }
      String userId = ZpApplication.getInstance().getCurrentUser();
      // The cache time is read from the key made of the current user id followed by cache_time,
      // with a default of 0.
      String time_str = userId+"cache_time";
      long time_ci = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getLong(this, time_str, 0L);
      long time_current = System.currentTimeMillis();
      lastStopTime = time_current;
      // A missing time only starts the timer. Five days is 432,000,000 ms, which fits in an int,
      // so the int product does not overflow. Once five days have passed, the time is reset and,
      // for auto-login sessions, a CacheCleanTask runs on a new thread.
      if(time_ci <= 0){
         OtherPrefs.setCacheTime(MainActivity.this, time_current);
      }else{
         if(time_current - time_ci >= 1000*60*60*24*5){ 
            OtherPrefs.setCacheTime(MainActivity.this, time_current);
            if(LoginSession.isAutoLogin(this)){   
               CacheCleanTask task = new CacheCleanTask(MainActivity.this);
               new Thread(task).start();
            }
         }
      }
   }
   
   public final void showDiscoverRedPoint()
   {
      // Keeps the fragment's own red point and the tab badge in step; hideDiscoverRedPoint clears
      // both.
      discoverFragment.showRedPoint();
      discoverBadge.show();
   }
   
   public final void hideDiscoverRedPoint()
   {
      discoverFragment.hideRedPoint();
      discoverBadge.hide();
   }
   
   @Override
   protected void onDestroy()
   {
      Log.i("MainActivity", "onDestroy");      
      // Stops the location helper created by the latest onResume that started one, if there is
      // one.
      if (locationHelper != null) {
         locationHelper.stopLocation();
      }
      super.onDestroy();
   }
   
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == RESULT_OK) {
         switch (requestCode) {
   
         // Request code 255 carries a chosen city. Missing extras default to -1 for cityId and 500
         // for the coordinates, and the nearby fragment gets the values only if it exists.
         case 255: {
            int cityId = data.getIntExtra("cityId", -1);
            String cityName = data.getStringExtra("cityName");
            String jointName = data.getStringExtra("jointName");
            String cityCode = data.getStringExtra("cityCode");
            float longitude = data.getFloatExtra("lon", 500f);
            float latitude = data.getFloatExtra("lat", 500f);
            if (nearbyFragment != null) {
               
            	nearbyFragment.onCityFilterSelected(longitude, latitude,
                     cityId, cityName, jointName);
               nearbyFragment.setCityCode(cityCode);

            }
            
            break;
         }
         }
      }
   }
}
