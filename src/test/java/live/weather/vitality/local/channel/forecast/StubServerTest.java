/*
 * Starts one local server for the whole class and reads its answers over plain HttpURLConnection,
 * as raw bytes or parsed JSON. A single test walks each endpoint family: locations, forecasts,
 * indices, air quality, current conditions, minute data, alerts, the WAQI feed, radar tiles and IP
 * lookup. It checks that counts match what was asked and that answers for two cities differ.
 * Location keys are fetched first because the later paths are built from them. Some answers are
 * also decoded with Gson into the app's own model classes, to show the app can read them.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calnomex.dimension.willow.rise.suns.model.AqiResponse;
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.CountryBean;
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server (stubs/server) answers each endpoint family differently for two cities. */
public class StubServerTest {
  /**
   * Shared by every test in the class; start creates it and stop closes it.
   */
  private static StubServer server;

  /**
   * start() returns the server, so useAsBaseUrls() chains onto it; the test later expects the
   * system property weather.api.base.url to equal baseUrl().
   */
  @BeforeClass public static void start() throws Exception { server = StubServer.start().useAsBaseUrls(); }
  @AfterClass public static void stop() { server.close(); }

  private static byte[] bytes(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    // Any status other than 200 fails here, with the path as the message, before the body is read.
    assertEquals(path, 200, c.getResponseCode());
    // try-with-resources closes the stream after readAllBytes.
    try (InputStream in = c.getInputStream()) { return in.readAllBytes(); }
  }

  private static JsonElement get(String path) throws Exception {
    // Bodies are decoded as UTF-8 before parsing.
    return JsonParser.parseString(new String(bytes(path), "UTF-8"));
  }

  @Test public void answersEveryFamilyPerCity() throws Exception {
    assertTrue(server.baseUrl().startsWith("http://127.0.0.1:"));
    assertEquals(server.baseUrl(), System.getProperty("weather.api.base.url"));
    // Locations: by position, text and key
    String ny = get("locations/v1/cities/geoposition/search.json?q=40.7,-74.0&language=en&details=true&toplevel=false").getAsJsonObject().get("Key").getAsString();
    // The two positions lie near New York and Tokyo in the city table, so their keys must differ;
    // both keys feed the paths below.
    String tokyo = get("locations/v1/cities/geoposition/search.json?q=35.6,139.7&language=en&details=true&toplevel=false").getAsJsonObject().get("Key").getAsString();
    assertNotEquals(ny, tokyo);
    assertEquals("Tokyo", get("locations/v1/" + tokyo + ".json?language=en&details=true").getAsJsonObject().get("LocalizedName").getAsString());
    assertEquals(tokyo, get("locations/v1/search?q=tokyo&language=en&details=false").getAsJsonArray().get(0).getAsJsonObject().get("Key").getAsString());
    assertEquals(5, get("locations/v1/topcities/5.json?language=en&details=false").getAsJsonArray().size());
    // Asking for 50 top cities expects 50 back, the full size of the city table.
    assertEquals(50, get("locations/v1/topcities/50.json?language=en&details=false").getAsJsonArray().size());
    // Forecasts: counts asked are counts returned; two cities differ
    for (String path : new String[] {"forecasts/v1/hourly/%dhour/%s.json?language=en&details=true&metric=true",
        "indices/v1/daily/%dday/%s?language=en&details=true", "airquality/v2/forecasts/hourly/%dhour/%s?pollutants=true&language=en"}) {
      // Each template is filled with a count of 12 and a city key, giving a for New York and b for
      // Tokyo.
      JsonElement a = get(String.format(path, 12, ny)), b = get(String.format(path, 12, tokyo));
      // The air quality answer is an object whose list sits under "data"; the other two answers
      // are plain arrays.
      JsonElement listA = a.isJsonArray() ? a : a.getAsJsonObject().get("data");
      // For the indices path the test expects 48 entries for a 12-day request; the other two paths
      // expect 12.
      assertEquals(path, path.startsWith("indices") ? 48 : 12, listA.getAsJsonArray().size());
      assertNotEquals(path, a, b);
    }
    JsonElement d1 = get("forecasts/v1/daily/10day/" + ny + ".json?language=en&details=true&metric=true");
    assertEquals(10, d1.getAsJsonObject().getAsJsonArray("DailyForecasts").size());
    assertNotEquals(d1, get("forecasts/v1/daily/10day/" + tokyo + ".json?language=en&details=true&metric=true"));
    assertNotEquals(get("currentconditions/v1/" + ny + ".json?language=en&details=true"), get("currentconditions/v1/" + tokyo + ".json?language=en&details=true"));
    // Historical conditions asked for 24 hours return 24 entries.
    assertEquals(24, get("currentconditions/v1/" + ny + "/historical/24.json?language=en&details=true").getAsJsonArray().size());
    // The minute forecast holds 120 intervals, whatever the position.
    assertEquals(120, get("forecasts/v1/minute/1minute?q=40.7,-74.0&language=en&details=true").getAsJsonObject().getAsJsonArray("Intervals").size());
    assertNotEquals(get("forecasts/v1/minute/1minute?q=40.7,-74.0"), get("forecasts/v1/minute/1minute?q=35.6,139.7"));
    // In the city table, key 100011 is Singapore and 100008 is Reykjavik, so their alerts must
    // differ.
    assertNotEquals(get("alerts/v1/100011.json?language=en&details=true"), get("alerts/v1/100008.json?language=en&details=true"));
    // The app's own beans read the answers
    Gson gson = new Gson();
    // Gson binds the alert arrays into the app's AlertBean objects; the summaries of the first
    // alerts must differ.
    AlertBean[] hot = gson.fromJson(get("alerts/v1/100011.json"), AlertBean[].class), cold = gson.fromJson(get("alerts/v1/100008.json"), AlertBean[].class);
    assertNotEquals(hot[0].getAeraBean().getSummary(), cold[0].getAeraBean().getSummary());
    // The position 51.5,-0.1 is near London, and the request carries no language or details
    // parameters, yet it still decodes to 120 intervals.
    assertEquals(120, gson.fromJson(get("forecasts/v1/minute/1minute?q=51.5,-0.1"), MinutesData.class).getIntervals().size());
    // A country search for "japan" decodes into CountryBean, and the first result carries the
    // Asia/Tokyo time zone.
    assertEquals("Asia/Tokyo", gson.fromJson(get("locations/v1/countries/search?q=japan"), CountryBean[].class)[0].getTimeZone().getName());
    assertNotEquals(get("airquality/v2/currentconditions/" + ny + "?pollutants=true"), get("airquality/v2/currentconditions/" + tokyo + "?pollutants=true"));
    // WAQI feed
    JsonElement aqi = get("feed/geo:40.7;-74.0/?token=t");
    assertTrue(gson.fromJson(aqi, AqiResponse.class).isSuccess());
    assertNotEquals(aqi, get("feed/geo:35.6;139.7/?token=t"));
    // Radar: frame list and tiles
    JsonElement maps = get("public/weather-maps.json");
    String host = maps.getAsJsonObject().get("host").getAsString();
    // Takes the path of the past radar frame at index 12.
    String framePath = maps.getAsJsonObject().getAsJsonObject("radar").getAsJsonArray("past").get(12).getAsJsonObject().get("path").getAsString();
    assertTrue(maps.getAsJsonObject().getAsJsonObject("radar").getAsJsonArray("past").size() > 10);
    // host plus framePath forms a full URL under the server's base, so cutting off the base leaves
    // a relative path that bytes() can append. The template then adds the tile size and three
    // numbers.
    String tile = (host + framePath).substring(server.baseUrl().length()) + "/256/%d/%d/%d/1/1_1.png";
    // The two tiles differ only in the middle number, 2 against 7.
    byte[] t1 = bytes(String.format(tile, 3, 2, 3)), t2 = bytes(String.format(tile, 3, 7, 3));
    // 0x89 is the first byte of the PNG signature, so the tile must be a PNG.
    assertEquals((byte) 0x89, t1[0]);
    assertTrue(!java.util.Arrays.equals(t1, t2));
    // IP location (ip-api.com shape)
    JsonElement ip1 = get("json/1.1.1.1"), ip2 = get("json/8.8.4.4");
    assertEquals("success", ip1.getAsJsonObject().get("status").getAsString());
    // The two addresses must resolve to different cities.
    assertNotEquals(ip1.getAsJsonObject().get("city"), ip2.getAsJsonObject().get("city"));
  }
}
