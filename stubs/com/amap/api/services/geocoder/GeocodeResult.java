/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult (the AMap search SDK is served
 * by no registry): the answer to a forward (address to position) search, which the app never
 * makes, so the stand-in never produces one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
