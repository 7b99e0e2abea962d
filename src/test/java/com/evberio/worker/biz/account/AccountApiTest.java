package com.evberio.worker.biz.account;

import android.app.Application;

import com.evberio.common.utils.DeviceUtils;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.entity.net.ResumeInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Accounts and profile through AccountApiImpl and ApiServiceImpl against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Starts the servers only on the first call. Later calls only point the system properties
        // at them again.
        StandIns.start();
    }

    /**
     * Returns after await rather than ok, so a refused login can still be checked for its status,
     * code and message.
     */
    private static Reply<LoginInfo> login(String account, String password) throws Exception {
        Reply<LoginInfo> reply = new Reply<LoginInfo>();
        new AccountApiImpl(RuntimeEnvironment.getApplication()).login(account, password, null, 0, reply);
        return reply.await();
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = BackendTestSupport.newPhone();
        AccountApiImpl api = new AccountApiImpl(app);
        Reply<String> code = new Reply<String>();
        api.requestVerifyCode(phone, 2, code);
        assertEquals("", code.ok());

        Reply<LoginInfo> wrongCode = new Reply<LoginInfo>();
        // A wrong code is refused with status 0. The phone stays unregistered, so the next
        // register with the issued code still succeeds.
        api.register(phone, "abc123", -1, "000000x", null, 0, "小周", 1, 0, null, wrongCode);
        assertEquals(0, wrongCode.await().status);

        Reply<LoginInfo> reg = new Reply<LoginInfo>();
        api.register(phone, "abc123", -1, StandIns.backend.lastVerifyCode(phone), null, 0, "小周", 1, 0, null, reg);
        LoginInfo registered = reg.ok();
        assertEquals(phone, registered.getAccount());
        // The account keeps the MD5 of the plain password, as DeviceUtils.md5 computes it.
        assertEquals(DeviceUtils.md5("abc123"), registered.getPassword());

        Reply<LoginInfo> wrong = login(phone, "abc124");
        assertEquals(0, wrong.status);
        assertEquals("密码错误", wrong.msg);
        assertNull(wrong.result);
        // 13811112222 is not of newPhone's 1377000NNNN form, so no test here registers it. The
        // backend answers with code 20004.
        assertEquals("20004", login("13811112222", "abc123").code);

        // A successful login also sets the app's current user and the stored LoginSession, which
        // the next lines read back.
        LoginInfo info = login(phone, "abc123").ok();
        assertEquals(registered.getUserId(), info.getUserId());
        assertEquals(String.valueOf(info.getUserId()), ZpApplication.getInstance().getCurrentUser());
        assertEquals(phone, LoginSession.loadInfo(app).getAccount());
        assertEquals(info.getToken(), LoginSession.loadInfo(app).getToken());
    }

    @Test
    public void profileResumeAndPasswordChangesAreReadBack() throws Exception {
        // newUser registers with password 123456 and logs in with auto-login on. The
        // ApiServiceImpl calls below therefore run as this user.
        LoginInfo me = BackendTestSupport.newUser("老赵");
        Application app = RuntimeEnvironment.getApplication();

        Reply<LoginInfo> update = new Reply<LoginInfo>();
        new ApiServiceImpl(app).updateUserInfo("signature", "踏实肯干", update);
        update.ok();
        Reply<LoginInfo> read = new Reply<LoginInfo>();
        new ApiServiceImpl(app).getUserInfo(read);
        assertEquals("踏实肯干", read.ok().getSignature());
        assertEquals("踏实肯干", LoginSession.loadInfo(app).getSignature());

        Reply<ResumeInfo> field = new Reply<ResumeInfo>();
        // The education value 3 comes back as its label, both from this update and later from the
        // full resume.
        new ApiServiceImpl(app).updateResume("education", "3", 3, field);
        assertEquals("中专/技校", field.ok().education);
        Reply<PersonResumeInfo.jobExperience> job = new Reply<PersonResumeInfo.jobExperience>();
        new ApiServiceImpl(app).updateJobExperience(0, "东莞某电子厂", 3, 1, job);
        long workId = job.ok().workId;
        Reply<PersonResumeInfo> resume = new Reply<PersonResumeInfo>();
        new ApiServiceImpl(app).getPersonResume(resume);
        assertEquals(workId, resume.ok().jobExperience.get(0).workId);
        assertEquals("东莞某电子厂", resume.result.jobExperience.get(0).companyName);
        assertEquals("中专/技校", resume.result.info.education);

        Reply<Void> pwd = new Reply<Void>();
        new ApiServiceImpl(app).modifyPassword("123456", "654321", pwd);
        pwd.ok();
        // After the change, the old password is refused with status 0, and the new one logs in the
        // same user.
        assertEquals(0, login(me.getAccount(), "123456").status);
        assertEquals(me.getUserId(), login(me.getAccount(), "654321").ok().getUserId());
    }

    @Test
    public void profileIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("小钱");
        // With auto-login off, the next request carries no token. assertSentToLogin then waits for
        // the backend's 20001 to send the app to the login screen.
        BackendTestSupport.logout();

        new ApiServiceImpl(RuntimeEnvironment.getApplication()).getUserInfo(new Reply<LoginInfo>());
        BackendTestSupport.assertSentToLogin();
    }
}
