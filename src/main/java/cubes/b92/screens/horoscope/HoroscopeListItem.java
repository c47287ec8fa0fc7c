/*
 * Serializable wrapper that lets a list of horoscope items travel in fragment arguments.
 */
package cubes.b92.screens.horoscope;

import cubes.b92.domain.model.HoroscopeItem;

import java.io.Serializable;
import java.util.List;

public class HoroscopeListItem implements Serializable {
    public List<HoroscopeItem> data;

    public HoroscopeListItem(List<HoroscopeItem> data) {
        this.data = data;
    }
}
