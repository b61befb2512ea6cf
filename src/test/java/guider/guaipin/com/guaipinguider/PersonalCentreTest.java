/*
 * Robolectric tests of the 我的 tab inside MainAty and of the screens reached from it: QR code
 * pages, the sales report, profile editing with an avatar from the gallery, camera or a file, and
 * changing the password. homeTab stores a token, builds MainAty, switches to the home tab and
 * waits for the fans count. open clicks a row, checks which class was started and builds it with
 * the same intent. returnTo hands a finished child's result back to MainAty, as happens on return.
 * Native graphics mode gives real pixels, which qr needs to read the QR images with ZXing.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

import guider.guaipin.com.guaipinguider.model.UserModel;
import guider.guaipin.com.guaipinguider.ui.activity.ChangePasswordAty;
import guider.guaipin.com.guaipinguider.ui.activity.EditPersonDetailAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.MyCodeMty;
import guider.guaipin.com.guaipinguider.ui.activity.MyExploitsAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCentreTest {
    /**
     * The token every test here signs in with; changePasswordChecksTheFieldsAndTellsTheAnswer
     * later replaces it with another value.
     */
    static final String TOKEN1 = "9f2c4e7a1b3d4c5e8f60718293a4b5c6";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Bitmap image(Activity a, int id) {
        ImageView v = a.findViewById(id);
        // Returns null when the drawable is not a BitmapDrawable, so await conditions can treat a
        // placeholder as an image that has not loaded yet.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    private static void idle() {
        // Runs every task queued on the main looper; the helpers call it so pending work finishes
        // before the next click or check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in with the token, opens MainAty (which stores the profile) and its 我的 tab. */
    private MainAty homeTab(String token) {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", token);
        final MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestSupport.await(() -> main.findViewById(R.id.main_rg_tabs).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_rb_home).performClick();
        TestSupport.await(() -> text(main, R.id.home_tv_fans_num).length() > 0);
        return main;
    }

    /** Clicks the row and builds the activity it starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        idle();
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the click started nothing, next is null and this line throws, so a wrong row fails
        // here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands the finished screen's result back to MainAty, which passes it to Homefgt. */
    private static void returnTo(MainAty main, Activity done) {
        assertTrue(done.isFinishing());
        // Delivers the child's result code and result data to MainAty for the request made with
        // the child's own intent. This only works if MainAty started that intent for a result.
        shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Reads every pixel row by row, with the bitmap width as the stride, for ZXing's luminance
        // source. decode throws if it finds no QR code, which fails the test.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void homeTabShowsTheGuiderInfo() {
        MainAty main = homeTab(TOKEN1);
        // The experience label is 育婴经验 followed by a space and the years text that the edit screen
        // also shows.
        assertEquals("育婴经验 3年", text(main, R.id.home_tv_experience));
        assertEquals("23", text(main, R.id.home_tv_fans_num));
        assertEquals("4", text(main, R.id.home_tv_star_num));
        assertEquals(4f, ((RatingBar) main.findViewById(R.id.home_room_ratingbar)).getRating(), 0);
        assertEquals("北京市朝阳区望京街10号1层", text(main, R.id.home_tv_company));
        assertEquals("王晓丽", text(main, R.id.home_tv_username));
        // The avatar arrives after the texts, so the test waits for a bitmap instead of checking
        // it at once.
        TestSupport.await(() -> image(main, R.id.home_iv_touxiang) != null);
    }

    @Test
    public void homeTabClosedBeforeItsAnswerArrivesLetsTheAnswerPass() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", TOKEN1);
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        final MainAty main = controller.get();
        TestSupport.await(() -> main.findViewById(R.id.main_rg_tabs).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_rb_home).performClick();
        // MainAty is paused, stopped and destroyed right after switching to the home tab.
        // TestSupport.runFor(2000) then runs, and the test only needs nothing to throw meanwhile.
        controller.pause().stop().destroy();
        TestSupport.runFor(2000);
    }

    @Test
    public void qrRowsShowTheQrCodeOfTheirLink() throws Exception {
        MainAty main = homeTab(TOKEN1);
        final Activity ios = open(main, R.id.home_ios_qrcode, MyCodeMty.class);
        TestSupport.await(() -> image(ios, R.id.code_iv_qrcode) != null);
        // The shown image is decoded and compared with the expected app link, so the check is on
        // the QR content, not on the picture.
        assertEquals("https://itunes.apple.com/cn/app/guai-pin/id1035550919?l=en&mt=8", qr(image(ios, R.id.code_iv_qrcode)));
        // The invite row opens the same MyCodeMty with a different title, the nickname and
        // address, and a second image besides the QR code.
        final Activity invite = open(main, R.id.home_my_qrcode, MyCodeMty.class);
        assertEquals("我的邀请码", text(invite, R.id.tv_title));
        assertEquals("小丽", text(invite, R.id.code_tv_name));
        assertEquals("北京市朝阳区望京街10号1层", text(invite, R.id.code_tv_address));
        TestSupport.await(() -> image(invite, R.id.code_iv_qrcode) != null && image(invite, R.id.code_iv_photo) != null);
        assertEquals("http://t.market.example/app/invite?code=GP101", qr(image(invite, R.id.code_iv_qrcode)));
    }

    @Test
    public void reportRowShowsTheSalesAndYearOnYear() throws Exception {
        final Activity report = open(homeTab(TOKEN1), R.id.home_tv_report, MyExploitsAty.class);
        TestSupport.await(() -> text(report, R.id.exploits_tv_total_sales).length() > 0);
        URL stat = new URL("http://test.market.example/GuiderStat/StatSaleInfo4App?greebytoken=" + TOKEN1);
        // The expected figures are read over HTTP from the stats endpoint with TOKEN1 and compared
        // as strings, so the test follows whatever that answer holds instead of fixed numbers.
        JsonObject answer = new Gson().fromJson(new InputStreamReader(stat.openStream(), "UTF-8"), JsonObject.class);
        assertEquals(answer.get("totalSales").getAsString(), text(report, R.id.exploits_tv_total_sales));
        assertEquals(answer.get("totalTb").getAsString(), text(report, R.id.exploits_tv_total_tb));
    }

    /** A gallery provider as the picker's answer resolves: the image file and its _data path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by each test before the provider is registered; every query and openFile serves this
         * one file.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The cursor's columns are the caller's projection, and each row has one value, so a
            // query must ask for exactly one column; MatrixCursor rejects a row of the wrong
            // length.
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{file.getPath()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
            // Opens the same file read-only for whoever reads the picked image's content.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        /**
         * Ignores the method name and returns a Bundle whose EXTRA_STREAM is a file Uri of the
         * given path. This is the answer the camera test gets when Gallery sits under
         * MediaStore.AUTHORITY.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        /**
         * Writes are accepted but change nothing: insert returns null and delete and update report
         * zero rows.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void pickWorkAge(Activity edit, int index) {
        // Opens the experience dialog, sets the first NumberPicker found to the index and
        // confirms. Index 5 shows 5年 and index 0 shows 不到1年, as the tests check.
        edit.findViewById(R.id.edit_detail_experience).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView()).setValue(index);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static NumberPicker find(View v) {
        // Returns the first NumberPicker in depth-first order, or null if there is none. The loop
        // stops as soon as a child search finds one.
        NumberPicker p = v instanceof NumberPicker ? (NumberPicker) v : null;
        for (int i = 0; p == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            p = find(((ViewGroup) v).getChildAt(i));
        }
        return p;
    }

    @Test
    public void editProfileIsSavedAndShownOnHome() {
        MainAty main = homeTab(TOKEN1);
        final EditPersonDetailAty edit = open(main, R.id.user_info_content, EditPersonDetailAty.class);
        assertEquals("小丽", text(edit, R.id.edit_detail_tvName));
        assertEquals("13800138001", text(edit, R.id.edit_detail_edPhone));
        assertEquals("3年", text(edit, R.id.edit_detail_experience));
        // edit_rb2 starts checked for the stored profile; the tests later read the saved gender as
        // 0 after a save with it still checked.
        assertTrue(((RadioButton) edit.findViewById(R.id.edit_rb2)).isChecked());
        pickWorkAge(edit, 5);
        assertEquals("5年", text(edit, R.id.edit_detail_experience));
        ((EditText) edit.findViewById(R.id.edit_detail_tvName)).setText("丽丽");
        edit.findViewById(R.id.tv_save).performClick();
        // Saving ends the edit screen only after the answer arrives, so the test waits for
        // finishing before checking the toast.
        TestSupport.await(() -> edit.isFinishing());
        assertEquals("个人信息修改成功", ShadowToast.getTextOfLatestToast());
        returnTo(main, edit);
        assertEquals("育婴经验 5年", text(main, R.id.home_tv_experience));
        System.out.println("walk: 我的 → edit → save showed " + ShadowToast.getTextOfLatestToast() + ", then " + text(main, R.id.home_tv_experience));
        // Building MainAty again stores the profile again, so the following preference checks show
        // what was saved: nickname, workAge 5 and gender 0.
        homeTab(TOKEN1);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("丽丽", SharedUtil.getString(app, "nickName"));
        assertEquals(5, SharedUtil.getInt(app, "workAge"));
        assertEquals(0, SharedUtil.getInt(app, "gender"));
    }

    @Test
    public void editRejectsABadPhoneAndSavesWorkAgeUnderOneYearAndAChangedGender() {
        MainAty main = homeTab(TOKEN1);
        final EditPersonDetailAty edit = open(main, R.id.home_tv_setting, EditPersonDetailAty.class);
        ((EditText) edit.findViewById(R.id.edit_detail_edPhone)).setText("1380013800");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_detail_edPhone)).setText("13800138009");
        pickWorkAge(edit, 0);
        assertEquals("不到1年", text(edit, R.id.edit_detail_experience));
        // Checking edit_rb1 changes the gender. Reopening the editor must show edit_rb1 checked,
        // and a fresh home tab must still show 不到1年.
        edit.findViewById(R.id.edit_rb1).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        TestSupport.await(() -> edit.isFinishing());
        returnTo(main, edit);
        assertEquals("育婴经验 不到1年", text(main, R.id.home_tv_experience));
        EditPersonDetailAty again = open(main, R.id.home_tv_setting, EditPersonDetailAty.class);
        assertTrue(((RadioButton) again.findViewById(R.id.edit_rb1)).isChecked());
        assertEquals("育婴经验 不到1年", text(homeTab(TOKEN1), R.id.home_tv_experience));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnHome() throws Exception {
        // A 200 by 160 JPEG is served under the gallery authority, so the picker's content Uri
        // resolves to a real image.
        Gallery.file = jpeg(File.createTempFile("pick", ".jpg"));
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        MainAty main = homeTab(TOKEN1);
        final EditPersonDetailAty edit = open(main, R.id.user_info_content, EditPersonDetailAty.class);
        edit.findViewById(R.id.edit_detail_avatar).performClick();
        // Item 1 of the avatar dialog asks for ACTION_GET_CONTENT; in the camera test, item 0 asks
        // for a capture with EXTRA_OUTPUT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        final Bitmap zoomed = image(edit, R.id.edit_detail_avatar);
        // The avatar shown right after picking is kept together with its width. After the success
        // toast, a different bitmap of the same width must replace it.
        final int w = zoomed.getWidth(); // the stand-in's other images are 96 wide
        TestSupport.await(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> image(edit, R.id.edit_detail_avatar) != zoomed && image(edit, R.id.edit_detail_avatar).getWidth() == w);
        edit.findViewById(R.id.tv_save).performClick();
        TestSupport.await(() -> edit.isFinishing());
        returnTo(main, edit);
        // Once the result is passed back, the home avatar must reach the same width as the
        // uploaded one.
        TestSupport.await(() -> image(main, R.id.home_iv_touxiang).getWidth() == w);
    }

    private static File jpeg(File file) throws Exception {
        // Writes a 200 by 160 bitmap as a JPEG at quality 90 and closes the stream before
        // returning the same file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Takes a photo with the camera, then picks a plain file, which no content provider describes. */
    @Test
    public void aCameraPhotoAndAPickedFileAreUploadedAndShown() throws Exception {
        // External storage is reported as mounted, and Gallery is registered under the MediaStore
        // authority for the capture path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        final EditPersonDetailAty edit = open(homeTab(TOKEN1), R.id.user_info_content, EditPersonDetailAty.class);
        // Item 0 takes a camera photo and item 1 picks a file; each round resets toasts so the
        // await sees only that round's upload toast.
        for (int item = 0; item < 2; item++) {
            ShadowToast.reset();
            edit.findViewById(R.id.edit_detail_avatar).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            Intent asked = shadowOf(edit).getNextStartedActivity();
            Uri shot = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // For the camera, the JPEG is written at the EXTRA_OUTPUT path and the result carries
            // no data. For the file pick, the data is a file Uri that no provider describes, and
            // shot is not used.
            File file = jpeg(item == 0 ? new File(shot.getPath()) : File.createTempFile("file", ".jpg"));
            final Bitmap before = image(edit, R.id.edit_detail_avatar);
            shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, item == 0 ? null : new Intent().setData(Uri.fromFile(file)));
            final Bitmap chosen = image(edit, R.id.edit_detail_avatar);
            // The shown avatar must change as soon as the result is received, before the upload
            // answer; the await then expects a further change after the toast.
            assertNotSame(before, chosen);
            TestSupport.await(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()) && image(edit, R.id.edit_detail_avatar) != chosen);
        }
    }

    private static int role(String name, String password) {
        final String[] body = new String[1];
        // Logs in through UserModel and keeps the raw answer. A failure stores an empty object,
        // whose missing Role makes getAsInt throw and fails the test.
        new UserModel().createLoginParams(name, password, new RequestCallBack<String>() {
            @Override public void onSuccess(ResponseInfo<String> r) { body[0] = r.result; }
            @Override public void onFailure(HttpException e, String s) { body[0] = "{}"; }
        });
        TestSupport.await(() -> body[0] != null);
        return new Gson().fromJson(body[0], JsonObject.class).get("Role").getAsInt();
    }

    /**
     * Fills the old, new and confirmation fields in that order, then presses save.
     */
    private static void save(Activity pwd, String old, String neu, String sure) {
        ((EditText) pwd.findViewById(R.id.changePwd_edOld)).setText(old);
        ((EditText) pwd.findViewById(R.id.changePwd_edNew)).setText(neu);
        ((EditText) pwd.findViewById(R.id.changePwd_edSure)).setText(sure);
        pwd.findViewById(R.id.changePwd_Btnsave).performClick();
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() {
        EditPersonDetailAty edit = open(homeTab(TOKEN1), R.id.user_info_content, EditPersonDetailAty.class);
        final ChangePasswordAty pwd = open(edit, R.id.Rl_edit_info_pwd, ChangePasswordAty.class);
        save(pwd, "123456", "654321", "654321");
        TestSupport.await(() -> pwd.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the change, the old password gives role 0 and the new one gives role 2, as the
        // backend answers.
        assertEquals(0, role("guider01", "123456"));
        assertEquals(2, role("guider01", "654321"));
    }

    @Test
    public void changePasswordChecksTheFieldsAndTellsTheAnswer() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", TOKEN1);
        final ChangePasswordAty pwd = Robolectric.buildActivity(ChangePasswordAty.class).setup().get();
        // Empty old, empty new, empty confirmation and mismatched entries are each reported by
        // toast as soon as save is pressed. The wrong old password is only reported after the
        // answer arrives.
        save(pwd, "", "654321", "654321");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        save(pwd, "123456", "", "654321");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        save(pwd, "123456", "654321", "");
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        save(pwd, "123456", "654321", "654320");
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        save(pwd, "111111", "654321", "654321");
        TestSupport.await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The token is replaced after the screen was built, so the failure toast expects it to be
        // read again at save time. The screen must stay open after the failure.
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        save(pwd, "123456", "654321", "654321");
        TestSupport.await(() -> "密码修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
    }
}
