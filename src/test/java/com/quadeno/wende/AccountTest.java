/*
 * Drives the app's account screens end to end under Robolectric against the server that AppCase
 * starts. Each test opens screens with open(), fills fields, taps buttons, and then waits with
 * waitFor or waitForStart, because the app's requests finish on I/O threads. Results are read from
 * the intents the screens start, the title of the latest SweetAlertDialog, the session keys in
 * SharedPreferencesUtil and the IM client's signed-in user. The helpers at the end share the
 * repeated steps. requestCode passes the captcha dialog and waits for a fresh SMS code,
 * failedSignIn returns the refusal's title, and the direct ApiService calls set up server state
 * that the screens cannot reach.
 */
package com.quadeno.wende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quadeno.wende.app.login.model.LoginUser;
import com.quadeno.wende.app.login.model.RegisterNext;
import com.quadeno.wende.app.login.model.webmodel.LoginWeb;
import com.quadeno.wende.app.login.model.webmodel.RegisterWeb;
import com.quadeno.wende.app.login.view.ForgetActivity;
import com.quadeno.wende.app.login.view.LoginActivity;
import com.quadeno.wende.app.login.view.LoginCodeActivity;
import com.quadeno.wende.app.login.view.OpenActivity;
import com.quadeno.wende.app.login.view.RegisterActivity;
import com.quadeno.wende.app.login.view.RegisterNextActivity;
import com.quadeno.wende.app.login.view.RegisterOneActivity;
import com.quadeno.wende.app.main.view.MainActivity;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.app.main_in_home.view.SetActivity;
import com.quadeno.wende.app.main_in_home.view.VerifyActivity;
import com.quadeno.wende.app.main_in_home.view.WebViewActivity;
import com.quadeno.wende.app.start.view.StartActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.PhoneAndPwdWatcher;
import com.quadeno.wende.myutil.RsaUtils;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.HttpOther;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class AccountTest extends AppCase {

    // ---------------------------------------------------------------- account flows

    @Test
    public void launchShowsIntroThenLoginOrGoesStraightToOpen() throws Exception {
        StartActivity start = open(StartActivity.class);
        ViewPager pager = start.findViewById(R.id.Start_Vp);
        assertEquals(2, pager.getAdapter().getCount());
        // The dot indicators change only when the main looper runs the page-change callback, so
        // each setCurrentItem is followed by idle().
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The current page's dot is green and the other is white. Checking both directions makes a
        // dot that never changes fail the test.
        assertEquals(R.drawable.white_dot, drawableOf(start, R.id.Start_One_Dot));
        assertEquals(R.drawable.green_dot, drawableOf(start, R.id.Start_Two_Dot));
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.green_dot, drawableOf(start, R.id.Start_One_Dot));
        assertEquals(R.drawable.white_dot, drawableOf(start, R.id.Start_Two_Dot));
        // The button sits on the second page, so the test returns there before clicking it.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(start, R.id.Fra_Start_Two_Btn);
        assertEquals(LoginActivity.class, startedBy(start));
        assertTrue(start.isFinishing());

        // With isUserLogin stored, StartActivity skips the intro and forwards straight to
        // OpenActivity.
        session().putBooleanSP("isUserLogin", true);
        StartActivity again = open(StartActivity.class);
        assertEquals(OpenActivity.class, startedBy(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void returningUserIsSignedInToImAndSeesTheQrScreen() throws Exception {
        String phone = signedInUser();
        // Signing out of IM first means the later IM user can only come from OpenActivity's own
        // sign-in.
        JMessageClient.logout();
        // offline() points ApiService at a closed port, so OpenActivity's request fails like a
        // missing network.
        offline();
        OpenActivity noNetwork = open(OpenActivity.class);
        waitFor(() -> sweetDialog() != null);
        assertEquals("网络异常，请稍后重试", sweetDialog().getTitleText());
        // On a network error the screen stays open and shows the dialog instead of moving on.
        assertFalse(noNetwork.isFinishing());
        online();
        OpenActivity launch = open(OpenActivity.class);
        // waitForStart is needed because the start happens only after the asynchronous request
        // returns.
        assertEquals(ErweimaActivity.class, classOf(waitForStart(launch)));
        assertTrue(launch.isFinishing());
        assertEquals(phone, JMessageClient.getMyInfo().getUserName());
        assertTrue(session().getBooleanSP("isUserLogin"));
    }

    @Test
    public void passwordSignInStoresTheSessionAndSignsInToIm() throws Exception {
        String phone = newUser("abc12345");
        // Signing out of IM first makes the IM user asserted at the end the result of
        // LoginActivity's own sign-in.
        JMessageClient.logout();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.Login_Phone_Et, phone);
        type(login, R.id.Login_Pwd_Et, "abc12345");
        click(login, R.id.Login_Btn);
        assertEquals(ErweimaActivity.class, classOf(waitForStart(login)));
        assertTrue(login.isFinishing());

        assertTrue(session().getBooleanSP("isUserLogin"));
        assertEquals(phone, session().getSP("phone"));
        assertEquals(phone, session().getSP("name"));
        assertFalse(session().getSP("token").isEmpty());
        assertFalse(session().getSP("street").isEmpty());
        // A new user has no avatar, so img is stored as an empty string rather than left missing.
        assertEquals("", session().getSP("img"));
        // Resolving the stored u_id on the server back to the same phone shows that the id belongs
        // to this user.
        assertEquals(phone, App.apiService(ApiService.class)
                .toGetUserInformation(session().getSP("u_id")).blockingFirst().getData().getCell_phone());
        assertEquals(phone, JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void passwordSignInShowsTheServersMessageForWrongPasswordOrUnknownPhone() throws Exception {
        String phone = newUser("abc12345");
        assertEquals("密码错误", failedSignIn(phone, "abc99999"));
        // newPhone() returns a number never registered, so the server answers with its
        // unknown-phone message.
        assertEquals("该号码未经过注册", failedSignIn(newPhone(), "abc12345"));
        // Neither refusal stores a session.
        assertFalse(session().getBooleanSP("isUserLogin"));
    }

    @Test
    public void codeSignInRunsTheCountdownAndOpensTheQrScreen() throws Exception {
        String phone = newUser("abc12345");
        LoginCodeActivity login = open(LoginCodeActivity.class);
        Button codeBtn = login.findViewById(R.id.Login_Code_Btn);
        type(login, R.id.Login_Phone_Et, phone);
        requestCode(login, R.id.Login_Code_Btn, phone);
        assertFalse(codeBtn.isEnabled());
        int left = Integer.parseInt(codeBtn.getText().toString().replaceAll("\\D", ""));
        // Requiring at least 59 allows for one tick that may already have run during requestCode's
        // wait.
        assertTrue(left >= 59);
        assertEquals(login.getString(R.string.login_code_time, left), codeBtn.getText().toString());
        // idleFor advances the looper clock, so the timer ticks 30 times; for example 59 seconds
        // left becomes 29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(login.getString(R.string.login_code_time, left - 30), codeBtn.getText().toString());
        assertFalse(codeBtn.isEnabled());
        // Thirty-one more seconds outlasts the remaining 29, so the countdown ends, the text
        // resets and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(login.getString(R.string.login_get_code), codeBtn.getText().toString());
        assertTrue(codeBtn.isEnabled());

        type(login, R.id.Login_Code_Et, server.lastSmsCode(phone));
        click(login, R.id.Login_MyBtn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("登录成功", sweetDialog().getTitleText());
        // The success dialog alone starts nothing; the QR screen opens only after it is confirmed.
        assertNull(shadowOf(login).peekNextStartedActivity());
        confirm(sweetDialog());
        assertEquals(ErweimaActivity.class, startedBy(login));
        assertTrue(session().getBooleanSP("isUserLogin"));
        assertFalse(session().getSP("token").isEmpty());
    }

    @Test
    public void codeSignInOfAnUnregisteredPhoneGoesOnToRegistration() throws Exception {
        String phone = newPhone();
        LoginCodeActivity login = open(LoginCodeActivity.class);
        type(login, R.id.Login_Phone_Et, phone);
        requestCode(login, R.id.Login_Code_Btn, phone);
        String code = server.lastSmsCode(phone);
        type(login, R.id.Login_Code_Et, code);
        click(login, R.id.Login_MyBtn);
        Intent next = waitForStart(login);
        // A valid code for an unknown phone leads to the password step instead of a sign-in. The
        // phone and the already checked code travel along as extras.
        assertEquals(RegisterNextActivity.class, classOf(next));
        assertEquals(phone, next.getStringExtra(IntentStr.toNextPhone));
        assertEquals(code, next.getStringExtra(IntentStr.toNextPhoneCode));
    }

    @Test
    public void registrationInOneScreen() throws Exception {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.Login_Phone_Et, phone);
        requestCode(register, R.id.Login_Code_Btn, phone);
        type(register, R.id.Login_Code_Et, server.lastSmsCode(phone));
        type(register, R.id.Login_Pwd_Et, "abc12345");
        type(register, R.id.Login_PwdAgain_Et, "abc12345");
        CheckBox box = register.findViewById(R.id.Login_CB);
        agreementLink(box).onClick(box);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class, classOf(agreement));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        click(register, R.id.Login_CB);
        click(register, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("注册成功", sweetDialog().getTitleText());
        confirm(sweetDialog());
        assertEquals(ErweimaActivity.class, startedBy(register));
        assertEquals(phone, session().getSP("phone"));
        assertFalse(session().getSP("token").isEmpty());
        // The registration screen also created the IM account, using the app's fixed IM password.
        assertImUser(phone);
        // Signing in again proves the server stored the chosen password.
        signIn(phone, "abc12345");
        assertEquals(phone, session().getSP("phone"));
    }

    @Test
    public void registrationInTwoSteps() throws Exception {
        String phone = newPhone();
        RegisterOneActivity one = open(RegisterOneActivity.class);
        type(one, R.id.Login_Phone_Et, phone);
        click(one, R.id.Login_Code_Btn);
        // This screen's code dialog is found by its confirm button text. Clicking it must close
        // the dialog.
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        // A wrong code is made by changing only the first character, '1' to '2' and anything else
        // to '1'. For example, 482913 becomes 182913, which always differs from the real code.
        type(one, R.id.Login_Code_Et, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(one, R.id.Login_CB);
        click(one, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("验证码错误", sweetDialog().getTitleText());
        assertNull(shadowOf(one).peekNextStartedActivity());
        type(one, R.id.Login_Code_Et, code);
        Thread.sleep(2000); // the button takes one tap in 2 s
        click(one, R.id.Login_Btn);
        Intent toNext = waitForStart(one);
        assertEquals(RegisterNextActivity.class, classOf(toNext));
        assertEquals(phone, toNext.getStringExtra(IntentStr.toNextPhone));

        // The intent built by step one opens step two, so the phone comes from step one as it
        // would in the app.
        RegisterNextActivity next = open(RegisterNextActivity.class, toNext);
        type(next, R.id.Login_Pwd_Et, "abc12345");
        type(next, R.id.Login_PwdAgain_Et, "abc12345");
        click(next, R.id.Login_Btn);
        // The title is compared rather than checking for null, because the earlier wrong-code
        // dialog is still the latest SweetAlertDialog and would pass a null check at once.
        waitFor(() -> "注册成功".equals(sweetDialog().getTitleText()));
        confirm(sweetDialog());
        assertEquals(ErweimaActivity.class, startedBy(next));
        assertImUser(phone);
        signIn(phone, "abc12345");
        assertEquals(phone, session().getSP("phone"));
    }

    @Test
    public void forgottenPasswordIsReplacedByTheNewOne() throws Exception {
        String phone = newUser("abc12345");
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.Login_Phone_Et, phone);
        requestCode(forget, R.id.Login_Code_Btn, phone);
        // The forgotten-password screen uses its own ids for the code and both new-password
        // fields.
        type(forget, R.id.Login_Code_yzm, server.lastSmsCode(phone));
        type(forget, R.id.new_Code_Et, "new12345");
        type(forget, R.id.new_Code_Again_Et, "new12345");
        click(forget, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("修改成功", sweetDialog().getTitleText());
        confirm(sweetDialog());
        assertTrue(forget.isFinishing());

        // The old password is refused now, so the password was replaced rather than added.
        assertEquals("密码错误", failedSignIn(phone, "abc12345"));
        signIn(phone, "new12345");
        assertEquals(phone, session().getSP("phone"));
    }

    @Test
    public void changedPasswordIsTheOneThatSignsIn() throws Exception {
        String phone = signedInUser();
        VerifyActivity verify = open(VerifyActivity.class);
        // A wrong old password with valid new ones must fail on the server's check of the old one.
        type(verify, R.id.Verify_Old_Et, "abc99999");
        type(verify, R.id.Verify_New_Et, "new12345");
        type(verify, R.id.Verify_Confirm_Et, "new12345");
        click(verify, R.id.Verify_Btn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("修改失败", sweetDialog().getTitleText());
        // Only the old password is retyped; the new and confirmation fields keep their text from
        // the first attempt.
        type(verify, R.id.Verify_Old_Et, "abc12345");
        click(verify, R.id.Verify_Btn);
        // The failure dialog stays the latest one, so the test waits for the success title itself.
        waitFor(() -> "修改成功".equals(sweetDialog().getTitleText()));
        confirm(sweetDialog());
        assertTrue(verify.isFinishing());

        assertEquals("密码错误", failedSignIn(phone, "abc12345"));
        signIn(phone, "new12345");
    }

    @Test
    public void signOutClearsTheSessionClosesMainAndOpensLogin() throws Exception {
        signedInUser();
        // MainActivity is opened first so the test can check that signing out from the settings
        // screen also finishes it.
        MainActivity main = open(MainActivity.class);
        SetActivity set = open(SetActivity.class);
        click(set, R.id.Setting_Logout_Tv);
        assertEquals(LoginActivity.class, classOf(waitForStart(set)));
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(session().getBooleanSP("isUserLogin"));
        // Token and u_id are cleared to empty strings, not removed.
        assertEquals("", session().getSP("token"));
        assertEquals("", session().getSP("u_id"));
        assertNull(JMessageClient.getMyInfo());
    }

    // ---------------------------------------------------------------- forced sign-out, field rules and refusals

    @Test
    public void staleTokenOrImFailureSignsTheUserOut() throws Exception {
        String phone = signedInUser();
        // A second sign-in through the API makes the token stored by signedInUser stale, and
        // OpenActivity must sign the user out on its next check.
        signInElsewhere(phone, "abc12345");
        assertSignedOutBy(open(OpenActivity.class));

        // This user exists on the server but has no IM account, so the IM sign-in fails after the
        // server sign-in succeeds.
        String noIm = serverOnlyUser("abc12345");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.Login_Phone_Et, noIm);
        type(login, R.id.Login_Pwd_Et, "abc12345");
        click(login, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null);
        // The server sign-in alone already stored isUserLogin, so the forced sign-out below has a
        // session to clear.
        assertTrue(session().getBooleanSP("isUserLogin"));
        assertSignedOutBy(open(OpenActivity.class));
    }

    @Test
    public void buttonsFollowTheirFields() {
        LoginActivity login = open(LoginActivity.class);
        View loginBtn = login.findViewById(R.id.Login_Btn);
        type(login, R.id.Login_Phone_Et, "13800000000");
        // A phone alone leaves the login button disabled; both fields are needed.
        assertFalse(loginBtn.isEnabled());
        type(login, R.id.Login_Pwd_Et, "a");
        // A single-character password enables the button, so the watcher checks only that fields
        // are filled, not their format.
        assertTrue(loginBtn.isEnabled());
        type(login, R.id.Login_Phone_Et, "");
        assertFalse(loginBtn.isEnabled());

        RegisterActivity register = open(RegisterActivity.class);
        View registerBtn = register.findViewById(R.id.Login_Btn);
        View codeBtn = register.findViewById(R.id.Login_Code_Btn);
        // Ten digits keep the code button disabled, and the eleventh enables it, so this button
        // follows the phone format.
        type(register, R.id.Login_Phone_Et, "1380000000");
        assertFalse(codeBtn.isEnabled());
        type(register, R.id.Login_Phone_Et, "13800000000");
        assertTrue(codeBtn.isEnabled());
        type(register, R.id.Login_Code_Et, "123456");
        type(register, R.id.Login_Pwd_Et, "abc12345");
        type(register, R.id.Login_PwdAgain_Et, "abc12345");
        // Every field is filled, yet the unchecked agreement box keeps registration disabled.
        assertFalse(registerBtn.isEnabled());
        click(register, R.id.Login_CB);
        assertTrue(registerBtn.isEnabled());
        type(register, R.id.Login_PwdAgain_Et, "");
        assertFalse(registerBtn.isEnabled());
        type(register, R.id.Login_PwdAgain_Et, "abc12345");
        // A second click unchecks the box, which disables the button again even though all fields
        // are filled.
        click(register, R.id.Login_CB);
        assertFalse(registerBtn.isEnabled());
    }

    @Test
    public void phoneAndPasswordFormats() throws Exception {
        // A 128 prefix is refused with the phone-format message before any password check.
        assertEquals("请输入正确的手机号", failedSignIn("12800000000", "abc12345"));
        // An all-digit password is refused by format even for a registered phone.
        assertEquals("密码必须是6-16位的数字，字符组合（不能是纯的数字）", failedSignIn(newUser("abc12345"), "12345678"));

        // Phones need exactly 11 digits (10 and 12 fail), and a 199 prefix passes where 128 fails.
        assertTrue(PhoneAndPwdWatcher.isMatchPhone("19912345678"));
        assertFalse(PhoneAndPwdWatcher.isMatchPhone("1381234567"));
        assertFalse(PhoneAndPwdWatcher.isMatchPhone("138123456789"));
        assertFalse(PhoneAndPwdWatcher.isMatchPhone("12812345678"));
        // Passwords take 6 to 16 letters and digits: 6 and 16 characters pass, 5 and 17 fail. All
        // letters pass, all digits fail, and an underscore fails.
        assertTrue(PhoneAndPwdWatcher.isMatchPwd("abc123"));
        assertTrue(PhoneAndPwdWatcher.isMatchPwd("abcdefgh"));
        assertTrue(PhoneAndPwdWatcher.isMatchPwd("a234567890123456"));
        assertFalse(PhoneAndPwdWatcher.isMatchPwd("a2345678901234567"));
        assertFalse(PhoneAndPwdWatcher.isMatchPwd("abc12"));
        assertFalse(PhoneAndPwdWatcher.isMatchPwd("123456"));
        assertFalse(PhoneAndPwdWatcher.isMatchPwd("abc_123"));
    }

    @Test
    public void wrongCodeOnCodeSignIn() throws Exception {
        String phone = newUser("abc12345");
        LoginCodeActivity login = open(LoginCodeActivity.class);
        type(login, R.id.Login_Phone_Et, phone);
        requestCode(login, R.id.Login_Code_Btn, phone);
        String code = server.lastSmsCode(phone);
        // The same first-character change as in registrationInTwoSteps makes a code that is surely
        // wrong.
        type(login, R.id.Login_Code_Et, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(login, R.id.Login_MyBtn);
        waitFor(() -> sweetDialog() != null);
        assertEquals("验证码错误", sweetDialog().getTitleText());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A wrong code stores no session.
        assertFalse(session().getBooleanSP("isUserLogin"));
    }

    @Test
    public void registeringAnExistingPhoneIsRefused() throws Exception {
        String phone = newUser("abc12345");
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.Login_Phone_Et, phone);
        requestCode(register, R.id.Login_Code_Btn, phone);
        type(register, R.id.Login_Code_Et, server.lastSmsCode(phone));
        type(register, R.id.Login_Pwd_Et, "abc12345");
        type(register, R.id.Login_PwdAgain_Et, "abc12345");
        click(register, R.id.Login_CB);
        click(register, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null);
        // The server refuses an already registered phone even with a valid SMS code.
        assertEquals("该手机号已经注册", sweetDialog().getTitleText());
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    @Test
    public void registerNextRefusesTwoDifferentPasswords() {
        Intent intent = new Intent().putExtra(IntentStr.toNextPhone, newPhone());
        RegisterNextActivity next = open(RegisterNextActivity.class, intent);
        type(next, R.id.Login_Pwd_Et, "abc12345");
        type(next, R.id.Login_PwdAgain_Et, "abc12346");
        click(next, R.id.Login_Btn);
        // No waitFor is needed: the mismatch is caught on the screen before any request, so the
        // dialog is already showing.
        assertEquals("两次输入的密码不一致", sweetDialog().getTitleText());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the screen after forgetting the screens started before, so startedBy sees only its own. */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return start(type, intent);
    }

    /** Taps the code button, passes the captcha stand-in and waits until the code is sent. */
    private static void requestCode(Activity activity, int codeBtn, String phone) throws Exception {
        // The code held before the request is recorded, so an older code for the same phone cannot
        // end the wait.
        String before = server.lastSmsCode(phone);
        click(activity, codeBtn);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        findButton(captcha.getWindow().getDecorView(), "确定").performClick();
        // The wait ends only when a new code has reached the server and the countdown has disabled
        // the button.
        waitFor(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before)
                && !((Button) activity.findViewById(codeBtn)).isEnabled());
        assertFalse(captcha.isShowing());
    }

    private static Button findButton(View view, String text) {
        // contentEquals is used because getText returns a CharSequence, which may be a Spanned
        // rather than a String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no button with that text exists anywhere in the view tree.
        return null;
    }

    /** Signs in through a new LoginActivity that is refused; returns the error dialog's title. */
    private static String failedSignIn(String phone, String pwd) throws Exception {
        // The latest dialog may come from an earlier refusal, so the wait needs a different dialog
        // instance, not just any dialog.
        SweetAlertDialog before = sweetDialog();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.Login_Phone_Et, phone);
        type(login, R.id.Login_Pwd_Et, pwd);
        click(login, R.id.Login_Btn);
        waitFor(() -> sweetDialog() != null && sweetDialog() != before);
        // A refused sign-in starts no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        return sweetDialog().getTitleText();
    }

    private static void signInElsewhere(String phone, String pwd) {
        // The same time string goes into both the time field and getMyNum, as the app's own
        // sign-in request does.
        String time = HttpOther.getMyTime();
        LoginUser answer = App.apiService(ApiService.class).toLogin(new LoginWeb(phone, rsa(pwd),
                HttpOther.getMyNum(time), time)).blockingFirst();
        // A code of 0 means success, as newUser treats it too.
        assertEquals(0, answer.getCode());
    }

    /** A user registered on the server only, not in IM. */
    private static String serverOnlyUser(String pwd) {
        String phone = newPhone();
        ApiService api = App.apiService(ApiService.class);
        api.toGetCode(phone).blockingFirst();
        String time = HttpOther.getMyTime();
        // The encrypted password is passed twice, as the password and as its confirmation.
        RegisterNext answer = api.toRegister(new RegisterWeb(phone, server.lastSmsCode(phone), rsa(pwd), rsa(pwd),
                HttpOther.getMyNum(time), time)).blockingFirst();
        assertEquals(0, answer.getCode());
        return phone;
    }

    private static String rsa(String pwd) {
        // getBytes uses the platform charset, which gives the same bytes as UTF-8 for the ASCII
        // passwords used here.
        return RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
    }

    private static void assertSignedOutBy(OpenActivity launch) throws Exception {
        Intent login = waitForStart(launch);
        assertEquals(LoginActivity.class, classOf(login));
        // The flags are masked to these two bits, so other flags on the intent do not matter. Both
        // bits must be set, so the sign-out replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(launch.isFinishing());
        assertFalse(session().getBooleanSP("isUserLogin"));
        assertEquals("", session().getSP("token"));
        assertNull(JMessageClient.getMyInfo());
    }

    /** The phone is an IM user with the app's IM password. */
    private static void assertImUser(String phone) {
        JMessageClient.logout();
        // This IM password is the one newUser registers with, so a successful sign-in proves the
        // account exists with it.
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
            }
        });
        // Running the main looper delivers the sign-in before getMyInfo is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(JMessageClient.getMyInfo());
        assertEquals(phone, JMessageClient.getMyInfo().getUserName());
    }

    private static ClickableSpan agreementLink(CheckBox box) {
        Spanned text = (Spanned) box.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The box text must hold exactly one clickable span, and it must cover the agreement link
        // text.
        assertEquals(1, spans.length);
        assertEquals("用户服务协议", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        return spans[0];
    }

    private static int drawableOf(Activity activity, int id) {
        // getCreatedFromResId gives the resource id the shown drawable was loaded from, which is
        // then compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
