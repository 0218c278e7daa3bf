/*
 * Empty Gson target with no fields, so any parsed content is ignored.
 */
package com.cyrozo.app.api2.response;

public class AppsWithStatusesResponse {
}
