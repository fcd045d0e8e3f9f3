/*
 * Plain data for exchanging a favorite list: child lists are named by name and weight rather than
 * by id, and every weight defaults to 1.
 */
package org.chorem.pollen.rest.api;

import java.util.ArrayList;
import java.util.List;

/** The favorite-list exchange format: a list, its members and its child lists by name. */
public class ExchangeList {
    public String name;
    public double weight = 1;
    public List<Person> members = new ArrayList<>();
    public List<Child> children = new ArrayList<>();

    /**
     * Returns a list with empty members and children; members come through addMember.
     */
    public static ExchangeList of(String name, double weight) {
        ExchangeList list = new ExchangeList();
        list.name = name;
        list.weight = weight;
        return list;
    }

    /**
     * Appends without looking for duplicates, so the same e-mail may appear twice.
     */
    public void addMember(String name, String email, double weight) {
        Person person = new Person();
        person.name = name;
        person.email = email;
        person.weight = weight;
        members.add(person);
    }

    public static class Person {
        public String name;
        public String email;
        public double weight = 1;
    }

    public static class Child {
        public String name;
        public double weight = 1;
    }
}
