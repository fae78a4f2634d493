/*
 * Runs the project screen against a backend that each test starts fresh on port 18080 with a
 * booking count of 1286. It covers the title and label, the arc and the counted-up number, a reply
 * that is not JSON, the category grid and where each category leads, the back button, quick
 * consult and the web page.
 */
package com.sollevik.dxfamousd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.Gson;
import com.sollevik.dxfamousd.bean.Category;
import com.sollevik.dxfamousd.weidgt.HomeArcView;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {
	/**
	 * The link that consult pages receive. It sits on the host and port that the backend serves.
	 */
	private static final String LINK = "http://localhost:18080/consult";
	private BackendServer backend;

	@Before
	public void startBackend() throws IOException {
		backend = new BackendServer(18080, 1286);
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/**
	 * Replies arrive off the main thread, so each round advances the main looper 20 ms and sleeps
	 * 10 ms, for up to 500 rounds. The final two seconds let delayed work such as the count-up
	 * end.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static ProjectActivity start() throws InterruptedException {
		ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
		waitFor(() -> activity.projectProgressView.getChildCount() > 0 && activity.mRecyclerView.getChildCount() > 0);
		return activity;
	}

	/**
	 * Reads the same file the backend serves, so the expected names and sort codes follow its
	 * contents.
	 */
	private static Category[] categories() throws IOException {
		try (FileReader reader = new FileReader("stubs/categories.json")) {
			return new Gson().fromJson(reader, Category[].class);
		}
	}

	@Test
	public void screenStartsWithTitleAndLabel() throws Exception {
		ProjectActivity activity = start();
		assertEquals("更多项目", activity.titleTvCenter.getText().toString());
		assertEquals("挂号人数", activity.projectbookingTv.getText().toString());
	}

	@Test
	public void bookingCountDrawsArcAndCountsUpToServersNumber() throws Exception {
		ProjectActivity activity = start();
		assertTrue(activity.projectProgressView.getChildAt(0) instanceof HomeArcView);
		// 1286 is the count given to the backend in startBackend. The text shows it only once the
		// count-up has run out.
		assertEquals("1286", activity.projectbookingNumTv.getText().toString());
	}

	@Test
	public void replyThatIsNotJsonShowsToastAndNoArc() throws Exception {
		// The regular backend is stopped first to free the port for a server that answers every
		// path with status 200 and an HTML body of 9 bytes.
		backend.stop();
		HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18080), 0);
		broken.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 9);
			exchange.getResponseBody().write("<html>502".getBytes());
			exchange.close();
		});
		broken.start();
		try {
			ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
			// Waits for two toasts, then expects the latest one to carry the JSON error text and
			// no arc to have been added.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			assertEquals("服务器json格式错误,正在抢修", ShadowToast.getTextOfLatestToast());
			assertEquals(0, activity.projectProgressView.getChildCount());
		} finally {
			broken.stop(0);
		}
	}

	@Test
	public void gridShowsTheCategoriesAfterTheFirstFour() throws Exception {
		ProjectActivity activity = start();
		Category[] categories = categories();
		// The grid leaves out the first four categories. With ten in the file it holds six, and
		// cell 0 shows category 4.
		assertEquals(categories.length - 4, activity.mAdapter.getItemCount());
		for (int i = 4; i < categories.length; i++) {
			TextView cell = (TextView) activity.mRecyclerView.findViewHolderForAdapterPosition(i - 4).itemView;
			assertEquals(categories[i].getName(), cell.getText().toString());
		}
	}

	@Test
	public void categoryTapRoutesBySortCode() throws Exception {
		ProjectActivity activity = start();
		Category[] categories = categories();
		// Indexed by sort code. A null entry means the class of the started page is not checked.
		Class<?>[] pages = {ReasonActivity.class, ReasonActivity1.class, ProfessorActivity.class, WebViewActivity.class,
				BookingActivity.class, null, null, null, Organization.class, CityListActivity.class, VedioActivity.class};
		for (int i = 4; i < categories.length; i++) {
			int sort = Integer.parseInt(categories[i].getSort());
			activity.mRecyclerView.findViewHolderForAdapterPosition(i - 4).itemView.performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			// Sort 7 must start nothing. Sort 9 carries no title, and only sorts 3 and 4 carry the
			// consult link.
			if (sort == 7) {
				assertNull(started);
			} else if (pages[sort] != null) {
				assertEquals(pages[sort].getName(), started.getComponent().getClassName());
				assertEquals(sort == 9 ? null : categories[i].getName(), started.getStringExtra("KEY"));
				assertEquals(sort == 3 || sort == 4 ? LINK : null, started.getStringExtra("link"));
			}
			// Further checks per sort: 4 passes a city and a disease type, 5 dials a number, 6
			// opens a QQ URI, and 9 is started for a result with request code 2.
			if (sort == 4) {
				assertEquals("北京 癫痫", started.getStringExtra("city") + " " + started.getStringExtra("diseasetype"));
			} else if (sort == 5) {
				assertEquals(Intent.ACTION_DIAL + " tel:4001234567", started.getAction() + " " + started.getDataString());
			} else if (sort == 6) {
				assertTrue(started.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
			} else if (sort == 9) {
				assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
			}
		}
	}

	@Test
	public void backButtonClosesTheScreen() throws Exception {
		ProjectActivity activity = start();
		activity.titleMv.performClick();
		assertTrue(activity.isFinishing());
		// lets ButterKnife's debouncer, shared by all tests, take clicks again
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void quickConsultCountsABookingAndOpensTheConsultPage() throws Exception {
		ProjectActivity activity = start();
		activity.quickbookingBtn.performClick();
		// The tap raises the backend's count through number2, from 1286 to 1287. The test waits
		// for that before reading the started page.
		waitFor(() -> backend.number() == 1287);
		assertEquals(1287, backend.number());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(LINK, started.getStringExtra("link"));
		assertEquals("在线咨询", started.getStringExtra("KEY"));
	}

	@Test
	public void webPageLoadsItsLinkUnderItsTitle() {
		// Started straight from an intent, without the backend, to check that the link is loaded
		// and the title comes from KEY.
		Intent intent = new Intent().putExtra("link", LINK).putExtra("KEY", "在线咨询");
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
		assertEquals("在线咨询", page.getTitle().toString());
	}
}
