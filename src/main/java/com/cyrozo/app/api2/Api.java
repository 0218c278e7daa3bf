/*
 * Retrofit interface with two blocking GET calls whose return types are filled from the server's
 * JSON reply.
 */
package com.cyrozo.app.api2;

import com.cyrozo.app.api2.model.CountriesList;
import com.cyrozo.app.api2.response.UserResponse;

import retrofit.http.GET;

public interface Api {

    @GET("/user")
    UserResponse getUser();

    @GET("/countries")
    CountriesList getCountries();
}
