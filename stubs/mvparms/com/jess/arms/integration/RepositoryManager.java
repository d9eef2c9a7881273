// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// hands out the Retrofit service of an API interface, one instance per interface.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public class RepositoryManager {
    private final Provider<Retrofit> retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.get().create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }
}
