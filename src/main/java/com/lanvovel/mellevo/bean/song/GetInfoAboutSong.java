/*
 * Turns a stream URL into a Song observable: each subscription opens the URL on a new thread,
 * reads title and artist through ParsingHeaderData and emits them on the Android main thread.
 */
package com.lanvovel.mellevo.bean.song;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.URL;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.mellevo.common.log.LogKt;

public class GetInfoAboutSong {

    public GetInfoAboutSong() {
    }

    public Observable<Song> getInfo(String url){
        return Observable.create(new Observable.OnSubscribe<Song>() {
            @Override
            public void call(final Subscriber<? super Song> subscriber) {
                // The subscriber gets at most one Song and no completion or error signal; any
                // exception, including a malformed URL, is only printed and recorded with
                // Crashlytics.
                try {
                    ParsingHeaderData.TrackData trackDetails = new ParsingHeaderData().getTrackDetails(new URL(url));

                    LogKt.logError(null, "GetInfoAboutSong", () -> trackDetails.artist);

                    LogKt.logError(null, "GetInfoAboutSong", () -> trackDetails.title);

                    subscriber.onNext(new Song(trackDetails.title, trackDetails.artist));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
