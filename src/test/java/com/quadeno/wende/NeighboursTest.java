package com.quadeno.wende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quadeno.wende.app.main.view.MainActivity;
import com.quadeno.wende.app.main_in_home.adapter.ChatAdapter;
import com.quadeno.wende.app.main_in_home.model.FriFriend;
import com.quadeno.wende.app.main_in_home.model.immodel.Event;
import com.quadeno.wende.app.main_in_home.model.immodel.EventType;
import com.quadeno.wende.app.main_in_home.view.FriChatFragment;
import com.quadeno.wende.app.main_in_home.view.FriFriendFragment;
import com.quadeno.wende.app.main_in_home.view.FriSearchActivity;
import com.quadeno.wende.im.ChatActivity;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class NeighboursTest extends AppCase {

    private static final String PWD = "abc12345";

    @Test
    public void friendsTabHasTheChatAndNeighbourPages() throws Exception {
        signedInUser();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Friend);
        TabLayout tabs = main.findViewById(R.id.Fra_Friend_Tab);
        ViewPager pager = main.findViewById(R.id.Fra_Friend_Vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.friend_chat), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.friend_friend), tabs.getTabAt(1).getText());
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof FriChatFragment);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof FriFriendFragment);
    }

    @Test
    public void neighboursPageThroughTheStreetAndARowOpensChat() throws Exception {
        signedInUser();
        String street = session().getSP("street");
        while (neighbours(street, "1").getTotal() <= 20) {
            newUser(PWD);
        }
        int total = neighbours(street, "1").getTotal();
        FriFriend.DataBean.ListBean first = neighbours(street, "2").getList().get(0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Friend);
        RecyclerView list = main.findViewById(R.id.Fra_F_Friend_RecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        SwipeRefreshLayout swipe = main.findViewById(R.id.Fra_F_Friend_SwipeRefreshLayout);
        offline();
        list.scrollToPosition(19);
        waitFor(() -> sweetDialog() != null);
        assertTrue(swipe.isEnabled());
        online();
        pullToRefresh(swipe);
        waitFor(() -> list.getAdapter().getItemCount() == 20 && row(list, 19) != null);
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(total, 40));
        View row = row(list, 20);
        assertEquals(first.getNick_name(), text(row, R.id.ly_friend_tv));
        row.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(first.getNick_name(), chat.getStringExtra(ChatActivity.CONV_TITLE));
        assertEquals(first.getCell_phone(), chat.getStringExtra(ChatActivity.TARGET_ID));
    }

    @Test
    public void searchFollowsTheTextShowsAnEmptyViewAndARowOpensChat() throws Exception {
        String me = signedInUser();
        FriSearchActivity search = start(FriSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.F_Search_RecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        type(search, R.id.F_Search_Top_Search_Et, me.substring(0, 10));
        type(search, R.id.F_Search_Top_Search_Et, me);
        waitFor(() -> adapter.getData().size() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getData().size());
        View row = row(list, 0);
        assertEquals(me, text(row, R.id.ly_friend_tv));
        row.performClick();
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(me, chat.getStringExtra(ChatActivity.CONV_TITLE));
        assertEquals(me, chat.getStringExtra(ChatActivity.TARGET_ID));

        type(search, R.id.F_Search_Top_Search_Et, "无此人");
        waitFor(() -> search.findViewById(R.id.F_Search_Layout_Top_Tv).getVisibility() == View.GONE);
        assertEquals(1, list.getChildCount());
        assertEquals("没有找到相关用户", ((TextView) list.getChildAt(0)).getText().toString());

        SwipeRefreshLayout swipe = search.findViewById(R.id.F_Search_SwipeRefreshLayout);
        offline();
        swipe.setRefreshing(true);
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void chatShowsTheConversationAndSendsAText() throws Exception {
        String target = newUser(PWD);
        String me = signedInUser();
        EventCatcher events = new EventCatcher();
        EventBus.getDefault().register(events);
        ChatActivity chat = start(ChatActivity.class, chatWith(target));
        assertEquals(target, ((TextView) chat.findViewById(R.id.Chat_Title_Tv)).getText().toString());
        assertEquals(EventType.createConversation, events.last.getType());
        assertEquals(target, ((UserInfo) events.last.getConversation().getTargetInfo()).getUserName());

        type(chat, R.id.Chat_Input_Et, "你好");
        click(chat, R.id.Chat_Send_Btn);
        RecyclerView messages = chat.findViewById(R.id.Chat_RecyclerView);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        View row = row(messages, 0);
        assertEquals(me, text(row, R.id.ly_message_name_tv));
        assertEquals("你好", text(row, R.id.ly_message_text_tv));
        assertEquals("", ((TextView) chat.findViewById(R.id.Chat_Input_Et)).getText().toString());
    }

    @Test
    public void conversationsListOpenDeleteAndSearch() throws Exception {
        String receiver = newUser(PWD);
        String sender = signedInUser();
        ChatActivity chat = start(ChatActivity.class, chatWith(receiver));
        type(chat, R.id.Chat_Input_Et, "晚上好");
        click(chat, R.id.Chat_Send_Btn);
        signIn(receiver, PWD);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Friend);
        RecyclerView list = main.findViewById(R.id.Fra_F_Chat_RecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(sender, text(row, R.id.ly_chat_name_tv));
        assertEquals("1", text(row, R.id.ly_chat_num_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ly_chat_num_tv).getVisibility());
        assertEquals("晚上好", text(row, R.id.ly_chat_data_tv));
        assertTrue(text(row, R.id.ly_chat_time_tv).matches("\\d{1,2}:\\d{2}"));
        ImageView avatar = row.findViewById(R.id.ly_chat_iv);
        waitFor(() -> avatar.getDrawable() != null);

        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(sender, open.getStringExtra(ChatActivity.CONV_TITLE));
        assertEquals(sender, open.getStringExtra(ChatActivity.TARGET_ID));

        row.performLongClick();
        SweetAlertDialog dialog = sweetDialog();
        assertEquals(main.getString(R.string.delete_convocation), dialog.getContentText());
        confirm(dialog);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(JMessageClient.getConversationList().isEmpty());

        click(main, R.id.Fra_F_Chat_Layout);
        assertEquals(FriSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagingStopsAtAFullLastPage() throws Exception {
        signedInUser();
        String street = session().getSP("street");
        while (neighbours(street, "1").getTotal() % 20 != 0) {
            newUser(PWD);
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Friend);
        FriFriendFragment neighbours = fragment(main, FriFriendFragment.class);
        pageThrough(main.findViewById(R.id.Fra_F_Friend_RecyclerView), neighbours(street, "1").getTotal(),
                () -> neighbours.getPresenter().isHasNext());

        while (App.apiService(ApiService.class).toSearchFriendList("138", "1", street).blockingFirst()
                .getData().getTotal() % 20 != 0) {
            newUser(PWD);
        }
        int found = App.apiService(ApiService.class).toSearchFriendList("138", "1", street).blockingFirst()
                .getData().getTotal();
        FriSearchActivity search = start(FriSearchActivity.class);
        type(search, R.id.F_Search_Top_Search_Et, "138");
        pageThrough(search.findViewById(R.id.F_Search_RecyclerView), found,
                () -> search.getPresenter().isHasNext());
    }

    @Test
    public void openingANewConversationPutsItFirstInTheChatList() throws Exception {
        String earlier = newUser(PWD);
        String later = newUser(PWD);
        signedInUser();
        start(ChatActivity.class, chatWith(earlier));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.Radio_Friend);
        RecyclerView list = main.findViewById(R.id.Fra_F_Chat_RecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        start(ChatActivity.class, chatWith(later));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(later, text(row(list, 0), R.id.ly_chat_name_tv));
        assertEquals(earlier, text(row(list, 1), R.id.ly_chat_name_tv));

        start(ChatActivity.class, chatWith(earlier));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void chatTimesShowTheClockTodayThenYesterdayTheDayBeforeOrTheDate() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 5);
        assertEquals("9:05", ChatAdapter.format(day.getTimeInMillis()));
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天", ChatAdapter.format(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("前天", ChatAdapter.format(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                ChatAdapter.format(day.getTimeInMillis()));
    }

    /** Binds the last row of each page until all rows show; more pages are expected only before the last. */
    private static void pageThrough(RecyclerView list, int total, Callable<Boolean> hasNext) throws Exception {
        for (int shown = 20; ; shown += 20) {
            int rows = Math.min(shown, total);
            waitFor(() -> list.getAdapter().getItemCount() == rows);
            assertEquals(shown < total, hasNext.call());
            if (shown >= total) {
                return;
            }
            list.scrollToPosition(rows - 1);
        }
    }

    private static FriFriend.DataBean neighbours(String street, String page) {
        return App.apiService(ApiService.class).toGetFriendList(street, page).blockingFirst().getData();
    }

    private static Intent chatWith(String user) {
        return new Intent().putExtra(ChatActivity.CONV_TITLE, user).putExtra(ChatActivity.TARGET_ID, user);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static class EventCatcher {
        Event last;

        @Subscribe
        public void onEvent(Event event) {
            last = event;
        }
    }
}
