package org.chorem.pollen.rest.api;

import java.util.ArrayList;
import java.util.List;

/** A poll's list of the members allowed to vote; members are read with their list, and sent in saveVoters. */
public class VoterList extends Entity {
    public String pollId;
    public String name;
    public double weight = 1;
    public List<Member> members = new ArrayList<>();
}
