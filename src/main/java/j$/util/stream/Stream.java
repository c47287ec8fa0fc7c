/*
 * Declares a sequence of elements processed through chained operations, as java.util.stream.Stream
 * does, but returns j$.util.Optional and types from the j$.util.stream package. Some members use
 * raw types where the element type T is not kept.
 */
package j$.util.stream;

import j$.util.Optional;

import java.util.Comparator;
import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public interface Stream<T> extends BaseStream {
    boolean allMatch(Predicate<? super T> p);

    boolean anyMatch(Predicate<? super T> p);

    @Override
    void close();

    <R, A> R collect(Collector<? super T, A, R> collector);

    /**
     * Raw-typed mutable reduction: the supplier makes a container, the accumulator adds each
     * element to it, and the combiner merges containers.
     */
    Object collect(Supplier supplier, BiConsumer accumulator, BiConsumer combiner);

    long count();

    Stream distinct();

    Stream<T> filter(Predicate<? super T> predicate);

    Optional findAny();

    Optional<T> findFirst();

    <R> Stream<R> flatMap(Function<? super T, ? extends Stream<? extends R>> mapper);

    /**
     * Takes a FlatMapApiFlips$FunctionStreamWrapper instead of a Function, unlike flatMap above.
     */
    DoubleStream flatMapToDouble(FlatMapApiFlips$FunctionStreamWrapper mapper);

    IntStream flatMapToInt(FlatMapApiFlips$FunctionStreamWrapper mapper);

    LongStream flatMapToLong(FlatMapApiFlips$FunctionStreamWrapper mapper);

    void forEach(Consumer<? super T> action);

    void forEachOrdered(Consumer consumer);

    @Override
    Iterator<T> iterator();

    Stream<T> limit(long maxSize);

    <R> Stream<R> map(Function<? super T, ? extends R> mapper);

    DoubleStream mapToDouble(ToDoubleFunction mapper);

    IntStream mapToInt(ToIntFunction<? super T> mapper);

    LongStream mapToLong(ToLongFunction mapper);

    Optional max(Comparator comparator);

    Optional min(Comparator comparator);

    boolean noneMatch(Predicate<? super T> p);

    Stream peek(Consumer action);

    /**
     * With no identity value, an empty stream can only give an empty Optional.
     */
    Optional reduce(BinaryOperator accumulator);

    /**
     * The identity starts each partial result, the accumulator folds in elements, and the combiner
     * joins partial results.
     */
    Object reduce(Object identity, BiFunction accumulator, BinaryOperator combiner);

    Object reduce(Object identity, BinaryOperator accumulator);

    Stream<T> skip(long n);

    Stream sorted();

    Stream sorted(Comparator comparator);

    Object[] toArray();

    Object[] toArray(IntFunction generator);
}
