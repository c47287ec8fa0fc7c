/*
 * Turns the ad keywords map from the API into the string-list map that AdTargetingParams holds
 * alongside the web URL. Each non-null keyword value is normalised to a list of strings. A null
 * input or a null keywords map yields null instead of params.
 */
package cubes.b92.domain;

import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsKeywordsMapper {

    public static AdTargetingParams mapAdTargetingParams(final AdsParamsApi adsParamsApi) {
        if (adsParamsApi != null){
            final Map<String, Object> keywords = adsParamsApi.keywords;
            if (keywords != null){
                final Map<String, List<String>> strings = new HashMap<>();

                // Every key with a non-null value gets an entry. A value of an unhandled type,
                // such as a Boolean, maps to the empty list created below.
                for (String key : keywords.keySet()){
                    final Object value = keywords.get(key);
                    if (value == null) {
                        continue;
                    }
                    List<String> valList = new ArrayList<>();

                    if (value instanceof String){
                        final String stringValue = (String) value;
                        valList = List.of(stringValue);
                    }

                    if (value instanceof Integer){
                        final Integer intValue = (Integer) value;
                        valList = List.of(String.valueOf(intValue));
                    }

                    if (value instanceof Double){
                        final Double doubleValue = (Double) value;
                        // Doubles are truncated, not rounded, before conversion: 3.7 becomes "3"
                        // and 5.0 becomes "5".
                        valList = List.of(String.valueOf(doubleValue.intValue()));
                    }

                    // A list is kept only if every element is a String, so ["a", 1] leaves the
                    // empty list; an empty list passes allMatch and is kept.
                    if (value instanceof List){
                        final List<Object> valListTemp = (List<Object>) value;
                        final boolean allStrings = valListTemp.stream().allMatch(item -> item instanceof String);
                        if (allStrings) {
                            // The double cast reuses the same list object rather than copying it.
                            valList = (List<String>) (List<?>) valListTemp;
                        }
                    }
                    strings.put(key, valList);
                }

                return new AdTargetingParams(strings, adsParamsApi.web_url);
            }
        }

        return null;
    }
}
