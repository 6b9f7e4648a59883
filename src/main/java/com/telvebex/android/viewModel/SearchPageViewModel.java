/*
 * Trending and search requests run on RxJava's io scheduler and report on the main thread into two
 * MutableLiveData holders: first a loading Resource, then success with the items or error with the
 * throwable. Search keeps its Subscription, so each new query unsubscribes the previous one before
 * starting. Trending keeps none, so overlapping trending calls all write into the same holder.
 * Recent searches are read as LiveData straight from the DAO, and writes go through one background
 * thread.
 */
package com.telvebex.android.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.RecentSearch;
import com.telvebex.android.Database.RecentSearchDao;
import com.telvebex.android.model.SearchListItems;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The search screen's data: trending items, search results (the latest query reports to the one
 * LiveData the screen observes), and the recent searches.
 */
public class SearchPageViewModel extends AndroidViewModel {

    private final ApiService apiService;
    private final RecentSearchDao recentSearchDao;
    /**
     * A single thread runs inserts and deleteAll in the order they were submitted and off the main
     * thread. An insert queued before a deleteAll is removed by it.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<Resource> trendingResult = new MutableLiveData<>();
    private final MutableLiveData<Resource> searchResult = new MutableLiveData<>();
    /**
     * Null until the first non-null query. After that it is the subscription of the latest search.
     */
    private Subscription searchCall;

    public SearchPageViewModel(@NonNull Application application) {
        super(application);
        apiService = new RestClient(application).getApiService();
        recentSearchDao = AppDatabase.getInstance(application).getRecentSearchDao();
    }

    /**
     * Each call sets loading and starts a new request that nothing cancels. If two overlap,
     * whichever answer arrives last is the value the observers keep.
     */
    public LiveData<Resource> getTrendingSearchResultData(boolean isKid) {
        load(apiService.getTrendingSearch(isKid), trendingResult);
        return trendingResult;
    }

    /**
     * A null query only hands out the LiveData, so that the screen observes later results. A new
     * query drops the answer of the one before.
     */
    public LiveData<Resource> getSearchResultData(String query, boolean isKid) {
        if (query != null) {
            if (searchCall != null) {
                // Without this, a slower earlier query could overwrite the newer query's loading
                // state or result in searchResult.
                searchCall.unsubscribe();
            }
            searchCall = load(apiService.getSearchResult(query, isKid), searchResult);
        }
        return searchResult;
    }

    private static Subscription load(Observable<SearchListItems> call, MutableLiveData<Resource> result) {
        // load is called synchronously from the getters, so setValue runs on the caller's thread,
        // as LiveData requires for it. Loading is posted before the request is subscribed, so it
        // always precedes that request's result.
        result.setValue(Resource.loading());
        // observeOn moves both callbacks to the main thread, where setValue is allowed. The
        // returned Subscription lets getSearchResultData cancel this delivery.
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                items -> result.setValue(Resource.success(items)),
                error -> result.setValue(Resource.error(error)));
    }

    public void insertSearchHistory(RecentSearch recentSearch) {
        executor.execute(() -> recentSearchDao.insert(recentSearch));
    }

    public LiveData<List<RecentSearch>> getAllSearchHistory() {
        // Room-style LiveData that re-emits on every insert and delete made through the executor
        // above.
        return recentSearchDao.getAll();
    }

    public void deleteAllSearHistory() {
        executor.execute(recentSearchDao::deleteAll);
    }
}
