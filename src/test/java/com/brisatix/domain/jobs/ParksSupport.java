/*
 * Shared helpers for the park-tab tests. parksTab switches to the tab, enables GPS on the shadow
 * location manager and returns the CommercialFragment. locate must be called after it, and feeds
 * the fragment a location fix followed by a reverse-geocoding result through its own callbacks, so
 * no AMap service is reached. The fix and the query use the same fixed coordinates, so only the
 * province, city and district vary between tests.
 */
package com.brisatix.domain.jobs;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.CommercialFragment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the park-tab (园区) jobs J24-J26. */
abstract class ParksSupport extends AppTestSupport {

    /** The parks tab of a fresh user, GPS on. */
    protected static CommercialFragment parksTab(MainActivity main) {
        click(main, R.id.rb_yq);
        // GPS is enabled on the Robolectric shadow, so the tab finds the provider available.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The first CommercialFragment among the activity's current fragments is returned; if
        // there is none, the AssertionError below is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommercialFragment) {
                return (CommercialFragment) f;
            }
        }
        throw new AssertionError("no parks tab");
    }

    /** The device's fix, then AMap's reverse-geocoding answer for it, as the SDK hands them over. */
    protected static void locate(CommercialFragment park, String province, String city, String district) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.53);
        fix.setLongitude(113.95);
        // Error code 0 marks the fix as successful in AMapLocation.
        fix.setErrorCode(0);
        // The fragment's listener is called directly, as the SDK would after a fix.
        park.mLocationListener.onLocationChanged(fix);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(province);
        address.setCity(city);
        address.setDistrict(district);
        // The query repeats the fix's coordinates with a 25-metre radius. The code 1000 is AMap's
        // success code for searches, so the fragment accepts the address.
        park.onRegeocodeSearched(new RegeocodeResult(
                new RegeocodeQuery(new LatLonPoint(22.53, 113.95), 25F, GeocodeSearch.AMAP), address), 1000);
    }
}
