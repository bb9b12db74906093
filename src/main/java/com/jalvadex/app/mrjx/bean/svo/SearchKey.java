package com.jalvadex.app.mrjx.bean.svo;

import java.util.List;

/**
 * Search suggestions: each entry holds the suggested word first (may carry <b> marks), then extra values.
 */
public class SearchKey {

    public List<List<String>> result;

    public SearchKey() {
    }

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }
}
