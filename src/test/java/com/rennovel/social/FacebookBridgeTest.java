/*
 * Runs the Facebook bridge on Robolectric, answering its login and request screens by hand and
 * reading what reaches native code from the JavaCpp shadow's log. Friend lists come from a local
 * HTTP server that the GraphRequest stub is pointed at. That stub posts its callback to the main
 * looper from another thread, so each result must be waited for.
 */
package com.rennovel.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rennovel.social.FacebookBridge.LoginState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookBridgeTest
{
	AppActivity _activity;
	int         _status = 200;
	String      _query;
	
	@Before
	public void setUp()
	{
		// Cleared before the activity is built, so each test starts without the bridge instance
		// left by the one before.
		FacebookBridge._instance = null;
		_activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		shadowOf(_activity).getNextStartedActivityForResult(); // Play Games' account picker
	}
	
	/** Answers the next screen started for a result. */
	void answer(int resultCode, String extra, String value)
	{
		shadowOf(_activity).receiveResult(shadowOf(_activity).getNextStartedActivityForResult().intent, resultCode, new Intent().putExtra(extra, value));
	}
	
	/** The native call number i, waiting for the Graph request's answer. */
	String nativeCall(int i) throws InterruptedException
	{
		// Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round
		// so posted callbacks run. If the call never comes, get throws.
		for(int wait = 0; wait < 500 && ShadowLog.getLogsForTag("JavaCpp").size() <= i; ++wait){
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowLog.getLogsForTag("JavaCpp").get(i).msg;
	}
	
	@Test
	public void loginOpensOneScreenAndReportsEachOutcome() throws Exception
	{
		FacebookBridge.loginFacebookJNI(7);
		FacebookBridge.loginFacebookJNI(8);
		answer(Activity.RESULT_CANCELED, "", "");
		// A second login request while the screen is open starts no second screen, so nothing is
		// left once the cancel is answered.
		assertNull(shadowOf(_activity).getNextStartedActivityForResult());
		FacebookBridge.loginFacebookJNI(8);
		answer(Activity.RESULT_OK, "error", "denied");
		FacebookBridge.loginFacebookJNI(9);
		answer(Activity.RESULT_OK, "access_token", "token");
		
		// Cancel, error and success all reach native code as a map callback with empty keys and
		// values; only the bridge's state and token show the success.
		assertEquals("7 voidMapCallback [] []", nativeCall(0));
		assertEquals("8 voidMapCallback [] []", nativeCall(1));
		assertEquals("9 voidMapCallback [] []", nativeCall(2));
		assertEquals(LoginState.LOGINED, FacebookBridge._instance._loginState);
		assertEquals("token", FacebookBridge._instance._accessToken.getToken());
	}
	
	@Test
	public void friendsLogInFirstThenPageUntilAnError() throws Exception
	{
		HttpServer graph = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		graph.createContext("/me/invitable_friends", exchange -> {
			_query = exchange.getRequestURI().getQuery();
			byte[] body = ("{'data':[{'id':'1','name':'Ann','picture':{'data':{'url':'u1'}}},"
					+ "{'id':'2','name':'Bob','picture':{'data':{'url':'u2'}}}],'paging':{'next':'n2'}}").replace('\'', '"').getBytes();
			exchange.sendResponseHeaders(_status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		graph.start();
		System.setProperty("facebook.graph.url", "http://127.0.0.1:" + graph.getAddress().getPort());
		
		FacebookBridge.getFriendsJNI(9);
		// The user is not logged in yet, so asking for friends first opens the login screen;
		// answering it with a token lets the friends request go out.
		answer(Activity.RESULT_OK, "access_token", "token");
		// Each friend is flattened into id, name and picture url, in that order.
		assertEquals("9 voidVectorCallback [1, Ann, u1, 2, Bob, u2]", nativeCall(0));
		assertEquals("limit=25&access_token=token", _query);
		assertEquals("n2", FacebookBridge.getNextPageJNI());
		FacebookBridge.refreshFriendJNI();
		assertEquals("", FacebookBridge.getNextPageJNI());
		
		FacebookBridge._instance.last_next_friends_page = "n2";
		// A 500 status makes the stub's stream open fail, so the callback gets no body. Native
		// code then gets an empty list, and the kept page is cleared.
		_status = 500;
		FacebookBridge.getFriendsJNI(10);
		assertEquals("10 voidVectorCallback []", nativeCall(1));
		assertEquals("", FacebookBridge.getNextPageJNI());
		graph.stop(0);
	}
	
	@Test
	public void inviteReportsToItsHandle() throws Exception
	{
		FacebookBridge.inviteFriendsJNI(11, "42", 1);
		Intent invite = shadowOf(_activity).peekNextStartedActivityForResult().intent;
		assertEquals("42 Cool game!", invite.getStringExtra("to") + " " + invite.getStringExtra("message"));
		answer(Activity.RESULT_OK, "", "");
		FacebookBridge.inviteFriendsJNI(12, "42", 1);
		answer(Activity.RESULT_CANCELED, "", "");
		
		assertEquals("11 booleanCallback true", nativeCall(0));
		assertEquals("12 booleanCallback false", nativeCall(1));
	}
}
