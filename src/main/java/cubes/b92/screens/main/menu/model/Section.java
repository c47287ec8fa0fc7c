package cubes.b92.screens.main.menu.model;

import cubes.b92.domain.model.Category;

import java.util.List;

/**
 * One block of the menu list. getType tells which subclass it is, so the adapter can cast to it
 * and read its data.
 */
public abstract class Section {

    public enum Type {
        Categories,
        Other
    }

    public abstract Type getType();

    public static class SectionCategories extends Section {

        public final List<Category> data;

        public SectionCategories(List<Category> data) {
            this.data = data;
        }

        @Override
        public Type getType() {
            return Type.Categories;
        }
    }

    public static class SectionOther extends Section {

        public final List<OtherType> data;

        public SectionOther(List<OtherType> data) {
            this.data = data;
        }

        @Override
        public Type getType() {
            return Type.Other;
        }
    }
}
