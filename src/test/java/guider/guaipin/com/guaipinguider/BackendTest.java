/*
 * Robolectric tests that run after TestSupport.backend is called before each test. One test logs
 * in through UserModel with several name and password pairs and checks role and token; the other
 * checks that two host names answer over HTTPS and HTTP.
 */
package guider.guaipin.com.guaipinguider;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import guider.guaipin.com.guaipinguider.entity.SalesManLoginEntity;
import guider.guaipin.com.guaipinguider.model.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private SalesManLoginEntity login(String name, String password) {
        // A one-element array lets the anonymous callback store the body. A failure also stores a
        // text, so the wait below ends on failure as well.
        final String[] body = new String[1];
        new UserModel().createLoginParams(name, password, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                body[0] = responseInfo.result;
            }

            @Override
            public void onFailure(HttpException e, String s) {
                body[0] = "failed: " + s;
            }
        });
        TestSupport.await(() -> body[0] != null);
        return new Gson().fromJson(body[0], SalesManLoginEntity.class);
    }

    @Test
    public void loginAnswersTokenOnlyForTheSalesmansRightPassword() {
        SalesManLoginEntity salesman = login("guider01", "123456");
        // The delta of 0 makes the role comparison exact. The right password gives role 2 and a
        // token, the wrong one gives role 0 and no token, and a phone-number login gives role 1.
        assertEquals(2, salesman.getRole(), 0);
        assertNotNull(salesman.getToken());
        SalesManLoginEntity wrong = login("guider01", "654321");
        assertEquals(0, wrong.getRole(), 0);
        assertNull(wrong.getToken());
        assertEquals(1, login("13900000301", "111111").getRole(), 0);
    }

    @Test
    public void hostNamesReachTheStandInOverHttpAndHttps() throws Exception {
        // Any status counts for the HTTPS host; the HTTP host must answer 200.
        assertTrue(status("https://api.example/GuiderStat/StatEvaluationsWithUser?greebytoken=x") > 0);
        assertTrue(status("http://test.mall.example/Member/OrderList/201/101/1/1/") == 200);
    }

    private static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        int code = c.getResponseCode();
        // Codes below 400 are read from the input stream and others from the error stream, which
        // HttpURLConnection supplies for failures; try-with-resources closes it.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            assertNotNull(in);
        }
        return code;
    }
}
