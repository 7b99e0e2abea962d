/*
 * Routes taps in the contact list. Positions 0 to 2 are fixed rows that open the new-friend
 * screen, the group screen or the service chat. Any other position is resolved through the
 * fragment's contactAdapter and opens PeopleDetailsActivity with a PersonDetailsInfo built from
 * that contact.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;

import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.friend.activity.GroupAvtivity;
import com.evberio.worker.worker.friend.activity.NewFriendActivity;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.home.activity.ContactsListActivity;
import com.evberio.worker.worker.home.adapter.ContactAdapter;

final class ContactItemClickListener implements ContactAdapter.ContactItemListener {
    final ContactFragment fragment;

    ContactItemClickListener(ContactFragment contactfragment) {
        fragment = contactfragment;
    }

    @Override
    public final void onItemClick(int i) {
        // the first three rows are fixed entries
        if (i < 3) {
            switch (i) {
                case 0:
                    {
                        ContactsListActivity.trackEvent(fragment.getActivity(), "\u901a\u8baf\u5f55\u65b0\u670b\u53cb");
                        Intent intent2 = new Intent(fragment.getActivity(), NewFriendActivity.class);
                        fragment.startActivity(intent2);
                        return;
                    }
                case 1:
                    {
                        ContactsListActivity.trackEvent(fragment.getActivity(), "\u901a\u8baf\u5f55\u4e2d\u7fa4\u804a\u6309\u94ae");
                        Intent intent = new Intent(fragment.getActivity(), GroupAvtivity.class);
                        fragment.startActivity(intent);
                        return;
                    }
                case 2:
                    // The third fixed row calls the fragment's startServiceChat instead of
                    // starting an activity here.
                    fragment.startServiceChat();
                    return;
                // Negative positions also pass the i < 3 test. They land in this default, leave
                // the switch and continue to the getContact lookup.
                default:
                    break;
            }
        }
        // getContact gets the raw list position, including the three fixed rows. If it returns
        // null, the tap does nothing.
        WorkerUserBean workeruserbean = fragment.contactAdapter.getContact(i);
        if (workeruserbean != null) {
            Intent intent1 = new Intent(fragment.getActivity(), PeopleDetailsActivity.class);
            // The details object is filled from the contact already held by the adapter, not
            // fetched again, so the screen opens with whatever the list row held.
            PersonDetailsInfo persondetailsinfo = new PersonDetailsInfo();
            long l = workeruserbean.userId;
            persondetailsinfo.setUserId(workeruserbean.userId);
            persondetailsinfo.setAge(workeruserbean.age);
            persondetailsinfo.setSignature(workeruserbean.signature);
            persondetailsinfo.setGender(workeruserbean.gender);
            persondetailsinfo.setHometownName(workeruserbean.hometownName);
            persondetailsinfo.setNickname(workeruserbean.nickName);
            persondetailsinfo.setHeadThumbUrl(workeruserbean.thumbHeadUrl);
            persondetailsinfo.setCompany(workeruserbean.company);
            persondetailsinfo.setRemark(workeruserbean.remark);
            intent1.putExtra("detailsInfo", persondetailsinfo);
            fragment.startActivity(intent1);
        }
    }
}
