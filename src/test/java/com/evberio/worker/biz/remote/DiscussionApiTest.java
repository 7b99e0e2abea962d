/*
 * Posts two questions as a fresh user and reads them back through loadAsks with list type OWN, one
 * per page, newest first. An answer is posted to the second question and read back in its details.
 * A like then shows on that question together with its reply count, and deleting it leaves one own
 * question. Asking without login must redirect to the login screen.
 */
package com.evberio.worker.biz.remote;

import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.entity.net.AskCollectionInfo;
import com.evberio.worker.entity.net.AskDetailListInfo;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.RespondInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Questions and answers through DiscussionApiImpl against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionApiTest {
    /**
     * Passed as the last loadAsks argument by the helper; the counts below rely on the list
     * holding only this user's questions.
     */
    private static final int OWN = 4;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Posts a question at a fixed position and area, then returns the new id from the reply map,
     * converted through Number so any numeric type in the map becomes a long.
     */
    private static long ask(String content) throws Exception {
        Reply<Map<String, Long>> reply = new Reply<Map<String, Long>>();
        new DiscussionApiImpl(RuntimeEnvironment.getApplication())
                .saveAsk(1, null, content, "富达电子", 113.93, 22.53, "440300", reply);
        return ((Number) reply.ok().get("discussionId")).longValue();
    }

    private static AskCollectionInfo ownAsks(int pageNo, int pageSize) throws Exception {
        Reply<AskCollectionInfo> reply = new Reply<AskCollectionInfo>();
        new DiscussionApiImpl(RuntimeEnvironment.getApplication()).loadAsks(pageNo, pageSize, "440300", "", OWN, reply);
        return reply.ok();
    }

    @Test
    public void askAnswerLikeAndDeleteAreReadBack() throws Exception {
        BackendTestSupport.newUser("小何");
        DiscussionApi api = new DiscussionApiImpl(RuntimeEnvironment.getApplication());
        ask("宿舍几个人一间?");
        // The content includes % and &, so the read-back shows such characters survive the round
        // trip.
        long second = ask("加班费怎么算 100% & 150%");

        AskCollectionInfo page1 = ownAsks(1, 1);
        // Two questions at one per page give 2 pages, and page 1 holds the one asked second.
        assertEquals(2, page1.getPage().getTotalPages());
        AskInfo newest = page1.getValues().get(0);
        assertEquals(second, newest.getDiscussionId());
        assertEquals("加班费怎么算 100% & 150%", newest.getContent());
        assertEquals("宿舍几个人一间?", ownAsks(2, 1).getValues().get(0).getContent());

        Reply<RespondInfo> respond = new Reply<RespondInfo>();
        api.saveRespond(second, "按小时算+周末双倍", 0, respond);
        long respondId = respond.ok().getRespondId();
        Reply<AskDetailListInfo> details = new Reply<AskDetailListInfo>();
        // Details of the second question; its first entry must be the answer just posted.
        api.loadAskDetails(10, second, 0, details);
        assertEquals(respondId, details.ok().getValues().get(0).getRespondId());
        assertEquals("按小时算+周末双倍", details.result.getValues().get(0).getContent());

        Reply<Void> like = new Reply<Void>();
        api.setPraise(second, 1, 1, like);
        like.ok();
        AskInfo liked = ownAsks(1, 10).getValues().get(0);
        assertTrue(liked.isLike());
        assertEquals(1, liked.getLikeNum());
        // replyNo 1 counts the answer posted above, and likeNum 1 counts the like.
        assertEquals(1, liked.getReplyNo());

        Reply<Void> delete = new Reply<Void>();
        api.deleteAsk(second, delete);
        delete.ok();
        // Deleting the second question leaves only the first.
        assertEquals(1, ownAsks(1, 10).getPage().getTotalCount());
    }

    @Test
    public void askingIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("小吕");
        BackendTestSupport.logout();

        new DiscussionApiImpl(RuntimeEnvironment.getApplication())
                .saveAsk(1, null, "有人吗", null, 113.93, 22.53, "440300", new Reply<Map<String, Long>>());
        BackendTestSupport.assertSentToLogin();
    }
}
