/*
 * Drives the resume screen through the child screens it starts for a result, then checks that what
 * was saved comes back from the server. For each child screen, the test builds it from the
 * captured intent, acts on it, and passes its result code and data back with receiveResult,
 * because Robolectric does not pass results between activities. A second, newly built resume
 * screen proves the values were saved and not only shown. The last test fills every row through
 * the API, sets education on the screen, and expects 100% integrity and a sign-up that opens the
 * interview page.
 */
package com.evberio.worker.worker.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.activity.DatePickerActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.entity.net.ResumeInfo;
import com.evberio.worker.worker.recruit.activity.InterviewInfoActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume (M10): real name through the editor and education from a list (M11), the birthday
 * from the date picker (M12), an added work experience (M13) and resume photos (M14), each saved
 * and shown again when the resume is opened anew; a resume with every row filled is complete, and
 * signing up then opens the interview page (R8, R9).
 */
@RunWith(RobolectricTestRunner.class)
public class MyResumeActivityTest {

    /**
     * Resets toasts so a save toast from an earlier screen cannot satisfy a later wait, then
     * returns once no loading dialog is showing.
     */
    static MyResumeActivity open() throws Exception {
        ShadowToast.reset();
        MyResumeActivity activity = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        StandIns.waitFor("the resume", new Callable<Boolean>() {
            public Boolean call() {
                return DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing();
            }
        });
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resume straight from the backend, so checks built on it do not depend on what the
     * screen displays.
     */
    static PersonResumeInfo resume() throws Exception {
        Reply<PersonResumeInfo> reply = new Reply<PersonResumeInfo>();
        new ApiServiceImpl(RuntimeEnvironment.getApplication()).getPersonResume(reply);
        return reply.ok();
    }

    @Test
    public void fieldsAndBirthdayAreSavedAndShownAgain() throws Exception {
        BackendTestSupport.newUser("简历人");
        MyResumeActivity activity = open();

        activity.findViewById(R.id.realname_layout).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The editor is built from the exact intent the resume screen started, so it sees the same
        // extras. Its result code and intent must be read only after the save click.
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.userinfo_edt)).setText("王大锤");
        modify.findViewById(R.id.common_actionbar_right_btn).performClick();
        shadowOf(activity).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        PersonalInfoActivityTest.waitToast(activity.getString(R.string.save_success));

        ShadowToast.reset();
        activity.findViewById(R.id.education_layout).performClick();
        PersonalInfoActivityTest.pick("高中");
        PersonalInfoActivityTest.waitToast(activity.getString(R.string.save_success));
        assertEquals("高中", text(activity, R.id.the_education_txt));

        ShadowToast.reset();
        activity.findViewById(R.id.resume_birthday_layout).performClick();
        Intent date = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DatePickerActivity.class.getName(), date.getComponent().getClassName());
        // The month goes in as 5 and is shown as 06, so the screen adds one to a zero-based month:
        // year 1995, month 5, day 15 becomes 1995-06-15.
        Intent picked = new Intent().putExtra("year", 1995).putExtra("month", 5).putExtra("day", 15);
        shadowOf(activity).receiveResult(date, Activity.RESULT_OK, picked);
        assertEquals("1995-06-15", text(activity, R.id.resumebirthday_txt));
        PersonalInfoActivityTest.waitToast(activity.getString(R.string.save_success));

        // This newly built instance loads from the server again, so the three matching values show
        // they were stored.
        MyResumeActivity again = open();
        assertEquals("王大锤", text(again, R.id.realname_txt));
        assertEquals("高中", text(again, R.id.the_education_txt));
        assertEquals("1995-06-15", text(again, R.id.resumebirthday_txt));
    }

    @Test
    public void experienceAndPhotosAreAdded() throws Exception {
        BackendTestSupport.newUser("经历人");
        final MyResumeActivity activity = open();

        activity.findViewById(R.id.add_experience_txt).performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        final AddExperienceActivity experience = Robolectric.buildActivity(AddExperienceActivity.class, add).setup().get();
        ((EditText) experience.findViewById(R.id.company_name_edt)).setText("深圳精密电子厂");
        ((EditText) experience.findViewById(R.id.year_txt)).setText("3");
        experience.findViewById(R.id.common_actionbar_right_btn).performClick();
        // The wait is on the editor finishing. Only after that are its result code and intent read
        // and handed back to the resume screen.
        StandIns.waitFor("the saved experience", new Callable<Boolean>() {
            public Boolean call() {
                return experience.isFinishing();
            }
        });
        shadowOf(activity).receiveResult(add, shadowOf(experience).getResultCode(), shadowOf(experience).getResultIntent());
        assertEquals(1, activity.experienceList.size());
        assertEquals("深圳精密电子厂", resume().jobExperience.get(0).companyName);
        assertEquals(3, resume().jobExperience.get(0).workTime);

        android.view.ViewGroup list = (android.view.ViewGroup) activity.findViewById(R.id.experience_list);
        // Tapping an existing row opens the same editor with its fields filled in. Saving there
        // must change that entry in place: both the screen's list and the server still hold one
        // entry, and its years move from 3 to 5.
        activity.experienceAdapter.getView(0, null, list).findViewById(R.id.experience_item_layout).performClick();
        Intent change = shadowOf(activity).getNextStartedActivityForResult().intent;
        final AddExperienceActivity edit = Robolectric.buildActivity(AddExperienceActivity.class, change).setup().get();
        assertEquals("深圳精密电子厂", ((EditText) edit.findViewById(R.id.company_name_edt)).getText().toString());
        ((EditText) edit.findViewById(R.id.year_txt)).setText("5");
        edit.findViewById(R.id.common_actionbar_right_btn).performClick();
        StandIns.waitFor("the changed experience", new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        shadowOf(activity).receiveResult(change, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(1, activity.experienceList.size());
        assertEquals(5, activity.experienceList.get(0).workTime);
        assertEquals(1, resume().jobExperience.size());
        assertEquals(5, resume().jobExperience.get(0).workTime);

        final GridView photos = (GridView) activity.findViewById(R.id.resume_album_gridview);
        // Position 0 of the photo grid must start the gallery request that answerGallery replies
        // to. The wait expects two grid items once the one photo is added.
        photos.performItemClick(null, 0, 0);
        PersonalInfoActivityTest.answerGallery(activity, Activity.RESULT_OK, PersonalInfoActivityTest.photo("r1.png"));
        StandIns.waitFor("the resume photo", new Callable<Boolean>() {
            public Boolean call() {
                return photos.getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void everyRowFilledMakesTheResumeCompleteAndSigningUpOpensTheInterview() throws Exception {
        LoginInfo me = BackendTestSupport.newUser("全简历"); // phone and birthday come from the registration
        ApiServiceImpl api = new ApiServiceImpl(RuntimeEnvironment.getApplication());
        // Each row passes its field name once and its value twice to updateResume. Every reply is
        // awaited before the next call.
        for (String[] row : new String[][] { { "realName", "王全" }, { "job", "1" }, { "expectSalary", "3" } }) {
            Reply<ResumeInfo> saved = new Reply<ResumeInfo>();
            api.updateResume(row[0], row[1], row[1], saved);
            saved.ok();
        }
        Reply<LoginInfo> hometown = new Reply<LoginInfo>();
        // Hometown is saved as a user-info field through updateUserInfo, not through updateResume.
        api.updateUserInfo("hometown", 440300, hometown);
        hometown.ok();
        Reply<PersonResumeInfo.jobExperience> work = new Reply<PersonResumeInfo.jobExperience>();
        api.updateJobExperience(0, "深圳精密电子厂", 3, 1, work);
        work.ok();
        Reply<Map<String, Object>> photo = new Reply<Map<String, Object>>();
        // The photo upload needs the new user's id, taken from the registration result.
        api.uploadPersonPhoto(me.getUserId(), PersonalInfoActivityTest.photo("full.png"), 4, photo);
        photo.ok();

        MyResumeActivity activity = open();
        // Education is the one row still empty, and it is set through the screen. Integrity is
        // then read from the info kept by LoginSession, not fetched from the server.
        activity.findViewById(R.id.education_layout).performClick();
        PersonalInfoActivityTest.pick("高中");
        PersonalInfoActivityTest.waitToast(activity.getString(R.string.save_success));
        assertEquals("100%", LoginSession.loadInfo(activity).getResumeIntegrity());

        // With a complete resume, the sign-up button on the job detail screen must start the
        // interview page directly.
        JobDetailActivity detail = JobDetailActivityTest.open(600001L);
        detail.findViewById(R.id.job_detail_bottom_btn3).performClick();
        assertEquals(InterviewInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
