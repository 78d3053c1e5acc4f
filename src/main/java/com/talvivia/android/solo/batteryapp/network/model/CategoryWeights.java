package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CategoryWeights implements Serializable {

    public int category_app;
    public int category_rate;
    public int category_hot_word;
    public int category_function;

    // Picks a category key at random, weighted by the category values.
    public String pickWeightedCategory() {
        // The insertion order sets the cumulative ranges, so reordering these puts changes which
        // draw picks which category.
        LinkedHashMap<String, Integer> weightMap = new LinkedHashMap<>();
        weightMap.put("TYPE_WEIGHT_FUNCTION", category_function);
        weightMap.put("TYPE_WEIGHT_APP", category_app);
        weightMap.put("TYPE_WEIGHT_HOT_WORD", category_hot_word);
        weightMap.put("TYPE_WEIGHT_RATE", category_rate);

        int sum = category_app + category_rate + category_function + category_hot_word;
        // Truncation makes the draw 0..sum-1. When sum is 0, the draw is 0 and function is
        // always chosen.
        int random = (int) (Math.random() * sum);
        int currentWeight = 0;
        for (String category : weightMap.keySet()) {
            currentWeight += weightMap.get(category);
            if (random < currentWeight || sum == 0) {
                return category;
            }
        }
        // With non-negative weights the final total equals sum, so a draw never gets past the
        // loop.
        return "TYPE_WEIGHT_HOT_WORD";
    }
}
