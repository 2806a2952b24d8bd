/*
 * Declares an empty public class with no fields or methods.
 */
package hu.gallaren.mtv;

public class DataBindingTriggerClass {
}
