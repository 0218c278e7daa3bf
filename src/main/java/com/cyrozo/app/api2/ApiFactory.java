/*
 * Builds the Retrofit client for the Api interface. newInstance joins an OkHttp transport limited
 * to HTTP/1.1 and wrapped by WrappedClient, which refuses to send while the device has no active
 * network, a request interceptor that adds version and bearer-token headers, and a Gson converter
 * with custom deserializers for the response types. The endpoint comes from Preferences and the
 * token from TokenStorage, and each newInstance call yields its own adapter, client and converter.
 */
package com.cyrozo.app.api2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrozo.app.App;
import com.cyrozo.app.api2.model.CountriesList;
import com.cyrozo.app.api2.response.AppsWithStatusesResponse;
import com.cyrozo.app.api2.response.BalanceResponse;
import com.cyrozo.app.api2.response.ClientVersionResponse;
import com.cyrozo.app.api2.response.EmptyResponse;
import com.cyrozo.app.api2.response.PayoutTicketMethodItemListResponse;
import com.cyrozo.app.api2.response.TasksHistoryResponse;
import com.cyrozo.app.api2.response.UserResponse;
import com.cyrozo.app.api2.response.deserializer.CountriesDeserializer;
import com.cyrozo.app.api2.response.deserializer.GenericDeserializer;
import com.cyrozo.app.pref.Preferences;
import com.cyrozo.app.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class ApiFactory {
    /**
     * The API server is read from Preferences once, when the adapter is built, so a later change
     * to that setting takes effect only through a fresh newInstance call.
     */
    public static Api newInstance() {
        RestAdapter.Builder builder = new RestAdapter.Builder()

                        .setEndpoint(Preferences.getInstance().getApiServer())
                        .setLogLevel(RestAdapter.LogLevel.NONE)
                        .setClient(createClient())
                        .setRequestInterceptor(new RequestInterceptor() {
                            @Override
                            public void intercept(RequestFacade request) {
                                request.addHeader("Accept", "application/vnd.appcent.api+json;version=2");
                                // The token is read inside intercept, which Retrofit runs for
                                // every request, so a token stored after login applies to later
                                // calls on the same Api instance.
                                String token = TokenStorage.getInstance().getToken();
                                // An empty stored token, as judged after replaceNull, falls back
                                // to ApiConstants.TOKEN, so the Authorization header always
                                // carries a value.
                                if (Utils.replaceNull(token).length() == 0) {
                                    token = ApiConstants.TOKEN;
                                }
                                request.addHeader("Authorization", String.format("Bearer %s", token));
                            }
                        })
                        .setConverter(createConverter())
                ;

        RestAdapter restAdapter = builder.build();

        return restAdapter.create(Api.class);
    }

    private static Client createClient() {
        List<Protocol> protocols = new ArrayList<>();
        // Only HTTP/1.1 is offered, so OkHttp will not negotiate HTTP/2 or SPDY with the server.
        protocols.add(Protocol.HTTP_1_1);

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setProtocols(protocols);

        return new WrappedClient(new OkClient(okHttpClient));
    }

    /**
     * Each type registered here is parsed by the given deserializer; any other type falls back to
     * Gson's default reflective mapping.
     */
    private static Converter createConverter() {
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(EmptyResponse.class, new GenericDeserializer<EmptyResponse>())
                .registerTypeAdapter(AppsWithStatusesResponse.class, new GenericDeserializer<AppsWithStatusesResponse>())
                .registerTypeAdapter(TasksHistoryResponse.class, new GenericDeserializer<TasksHistoryResponse>())
                .registerTypeAdapter(UserResponse.class, new GenericDeserializer<UserResponse>())
                .registerTypeAdapter(BalanceResponse.class, new GenericDeserializer<BalanceResponse>())
                .registerTypeAdapter(CountriesList.class, new CountriesDeserializer())
                .registerTypeAdapter(PayoutTicketMethodItemListResponse.class, new GenericDeserializer<PayoutTicketMethodItemListResponse>())
                .registerTypeAdapter(ClientVersionResponse.class, new GenericDeserializer<ClientVersionResponse>())
                .create();
        return new GsonConverter(gson);
    }


    /**
     * Extending IOException lets execute throw it through the Client interface, whose execute
     * declares only IOException.
     */
    public static class NoConnectivityException extends IOException {
    }

    static class WrappedClient implements Client {
        Client wrappedClient;

        public WrappedClient(Client client) {
            wrappedClient = client;
        }

        @Override
        public Response execute(Request request) throws IOException {
            // The connectivity check runs for each request, before anything is sent, and reaches
            // the system service through the activity App reports as current.
            ConnectivityManager cm =
                    (ConnectivityManager)App.getApp().getCurrentActivity().getSystemService( Context.CONNECTIVITY_SERVICE );

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Connected and still-connecting networks both count as online; no active network at
            // all is treated as offline.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            if (!isConnected) {
                throw new NoConnectivityException();
            } else {
                return wrappedClient.execute(request);
            }
        }
    }


}
