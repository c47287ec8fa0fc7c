/*
 * Renders the menu as one flat list of RvItemMenu rows, each row supplying its layout id as the
 * view type and binding itself into the holder. setData flattens menu sections into rows: category
 * rows, then a divider and the other-link rows. The remaining setters replace the list with a
 * title and subcategory rows, or with sport-menu rows. Every setter builds a fresh list, swaps
 * mList and calls notifyDataSetChanged. Row taps reach the shared Listener, which is passed into
 * every row.
 */
package cubes.b92.screens.main.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvCategoriesCategoryBinding;
import cubes.b92.databinding.RvCategoriesCategoryTitleBinding;
import cubes.b92.databinding.RvCategoriesDividerBinding;
import cubes.b92.databinding.RvCategoriesOtherBinding;
import cubes.b92.databinding.RvCategoriesSubcategoryBinding;
import cubes.b92.databinding.RvSportMenuCategoryBinding;
import cubes.b92.databinding.RvSportMenuCategoryTitleBinding;
import cubes.b92.databinding.RvSportMenuSubcategoryBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.menu.model.OtherType;
import cubes.b92.screens.main.menu.model.Section;
import cubes.b92.screens.main.menu.rv.RvItemCategory;
import cubes.b92.screens.main.menu.rv.RvItemCategoryTitle;
import cubes.b92.screens.main.menu.rv.RvItemDivider;
import cubes.b92.screens.main.menu.rv.RvItemMenu;
import cubes.b92.screens.main.menu.rv.RvItemOther;
import cubes.b92.screens.main.menu.rv.RvItemSubcategory;
import cubes.b92.screens.main.sport.menu.rv_items.RvItemSportCategory;
import cubes.b92.screens.main.sport.menu.rv_items.RvItemSportCategoryTitle;
import cubes.b92.screens.main.sport.menu.rv_items.RvItemSportSubcategory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterMenu extends RecyclerView.Adapter<RvAdapterMenu.ViewHolder> {

    /**
     * Replaced as a whole by each setter and never changed in place, so the full refresh after
     * each swap matches the contents.
     */
    private List<RvItemMenu> mList = new ArrayList<>();
    private final Listener mListener;


    public RvAdapterMenu(Listener listener) {
        mListener = listener;
    }

    /**
     * Holds a generic ViewBinding so one holder class serves every layout below; the row bound to
     * it decides how to use it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding mBinding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;

        // viewType is a layout resource id taken from getItemViewType; a row with a layout not
        // listed here throws, so each new row layout needs its own case.
        switch (viewType) {
            case R.layout.rv_categories_category:
                binding = RvCategoriesCategoryBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_categories_category_title:
                binding = RvCategoriesCategoryTitleBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_categories_divider:
                binding = RvCategoriesDividerBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_categories_other:
                binding = RvCategoriesOtherBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_categories_subcategory:
                binding = RvCategoriesSubcategoryBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_sport_menu_category:
                binding = RvSportMenuCategoryBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_sport_menu_category_title:
                binding = RvSportMenuCategoryTitleBinding.inflate(inflater, parent, false);
                break;
            case R.layout.rv_sport_menu_subcategory:
                binding = RvSportMenuSubcategoryBinding.inflate(inflater, parent, false);
                break;
            default:
                throw new IllegalArgumentException("no layout match");
        }

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is left to the row, which writes its data into the holder's binding.
        RvItemMenu item = mList.get(position);
        item.bind(holder);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the row's layout id ties each row to its case in onCreateViewHolder.
        return mList.get(position).getLayout();
    }

    public void setData(List<Section> data) {
        List<RvItemMenu> list = new ArrayList<>();
        for (Section section : data) {
            switch (section.getType()) {
                case Categories:
                    addCategories(list, section);
                    break;
                case Other:
                    // Other sections become a divider followed by one row per OtherType in list
                    // order, e.g. six types give seven rows.
                    List<RvItemMenu> other = ((Section.SectionOther) section).data.stream().map(type -> new RvItemOther(type, mListener)).collect(Collectors.toList());
                    list.add(new RvItemDivider());
                    list.addAll(other);
                    break;
                default:
                    // A section type with no branch above fails at once instead of being skipped.
                    throw new IllegalStateException("Unexpected value: " + section.getType());
            }
        }

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Adds one row per category, with no title or divider before them.
     */
    private void addCategories(List<RvItemMenu> list, Section section) {
        List<Category> data = ((Section.SectionCategories) section).data;
        List<RvItemCategory> rvItemCategories = new ArrayList<>();
        for (Category category : data) {
            rvItemCategories.add(new RvItemCategory(category, mListener));
        }
        list.addAll(rvItemCategories);
    }

    /**
     * The list becomes a title row followed by one row per subcategory, e.g. three subcategories
     * give four rows; with no subcategories only the title remains.
     */
    public void setSubcategoriesData(Category category) {
        List<RvItemMenu> list = new ArrayList<>();

        list.add(new RvItemCategoryTitle(category, mListener));

        category.subcategories()
                .stream()
                .map(subcategory -> new RvItemSubcategory(category, subcategory, mListener))
                .forEach(list::add);

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Same shape as setSubcategoriesData, built from the sport-menu row types.
     */
    public void setSportSubcategoriesData(Category category) {
        List<RvItemMenu> list = new ArrayList<>();

        list.add(new RvItemSportCategoryTitle(category, mListener));

        category.subcategories()
                .stream()
                .map(subcategory -> new RvItemSportSubcategory(category, subcategory, mListener))
                .forEach(list::add);

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * One sport category row per category, with no sections, divider or other-link rows.
     */
    public void setSportData(List<Category> categories) {
        List<RvItemMenu> list = new ArrayList<>();

        for (Category category : categories) {
            list.add(new RvItemSportCategory(category, mListener));
        }

        mList = list;
        notifyDataSetChanged();
    }

    public interface Listener {
        /**
         * Has an empty default body, so an implementer only handles other-link taps when it needs
         * to.
         */
        default void onOtherClick(OtherType otherType) {}

        void onSubcategoryClick(Category category, Category.Subcategory subcategory);

        void showSubcategoriesClick(Category category);

        void onBackClick();

        void onCategoryClick(Category category);
    }
}
