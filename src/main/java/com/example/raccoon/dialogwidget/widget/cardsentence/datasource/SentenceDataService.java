/*
 * Fetches one sentence over HTTP with ApiClient, for the category in the widget settings. The
 * server comes from preferences, or from the default resource when none is stored. On success it
 * writes the text into the settings record and saves it. Every outcome is reported through
 * notifyResult.
 */
package com.example.raccoon.dialogwidget.widget.cardsentence.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.Hitokoto;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;

import unnamed.ApiClient;
import unnamed.HitokotoApi;
import unnamed.JsonConverterFactory;
import unnamed.Response;

/**
 * Fetches a new sentence of the widget's category and keeps it as the widget's text.
 */
public class SentenceDataService extends DataSourceService {

    public SentenceDataService() {
        super("SentenceDataService");
    }

    @Override
    public void fetchWeather(Intent intent) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.baseUrl(getSharedPreferences("setting", MODE_PRIVATE)
                .getString("sentence_server", getString(R.string.sentence_server)));
        builder.converterFactories.add(JsonConverterFactory.create());
        try {
            Response<Hitokoto> response = builder.build().create(HitokotoApi.class)
                    .getHitokoto(settings.getSentenceCategory()).execute();
            // A success needs status 200, a body and non-empty text. Anything else is reported
            // with the response itself, and thrown errors with their message.
            if (response.raw.code == 200 && response.body != null && !TextUtils.isEmpty(response.body.getHitokoto())) {
                settings.setChatContent(response.body.getHitokoto());
                settings.update(settings.getId());
                notifyResult("一言已更新");
            } else {
                notifyResult("一言获取失败: " + response);
            }
        } catch (Exception e) {
            notifyResult("一言获取失败: " + e.getMessage());
        }
    }
}
