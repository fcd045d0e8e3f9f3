/*
 * Checks a vote's values against a poll's counting rule, and turns a poll's votes into a score,
 * rank and winner flag per choice. result calls score once per choice, and score switches on the
 * rule. CONDORCET goes through above once for each pair of choices. In every rule a vote's weight
 * scales its share.
 */
package org.chorem.pollen.rest.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonInclude;

/** The four vote counting rules: the values a vote may hold, and the scores, ranks and winners they give. */
public final class VoteCounting {

    private VoteCounting() {
    }

    public record Score(String choiceId, String name, double score, int rank) {
    }

    /** A poll's result; listId and listName name the voter list of a group result. */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public record Result(String listId, String listName, VoteCountingType type, List<Score> scores,
            List<String> winners) {
    }

    public static void validate(VoteCountingType type, Map<String, Double> values, List<Choice> choices) {
        // Every key must be one of the poll's choice ids and every value non-null. Choices the
        // voter left out are allowed.
        if (values == null || values.containsValue(null)
                || !choices.stream().map(c -> c.id).toList().containsAll(values.keySet())) {
            throw ApiError.of(400, "values must be numbers given to the poll's choices");
        }
        Collection<Double> v = values.values();
        int n = choices.size();
        boolean valid = switch (type) {
            case MAJORITY -> v.stream().allMatch(x -> x == 0 || x == 1);
            // Example: {a: 60, b: 40} passes, while {a: 60, b: 30} fails. An empty map also fails,
            // because its sum is 0.
            case PERCENTAGE -> v.stream().allMatch(x -> x >= 0)
                    && Math.abs(v.stream().mapToDouble(x -> x).sum() - 100) < 1e-9;
            // Borda ranks must be whole numbers from 1 to the number of choices, with no rank used
            // twice. Condorcet allows tied ranks.
            case BORDA -> ranks(v, n) && new HashSet<>(v).size() == v.size();
            case CONDORCET -> ranks(v, n);
        };
        if (!valid) {
            throw ApiError.of(400, "the values break the " + type.id() + " rule");
        }
    }

    public static Result result(VoteCountingType type, List<Choice> choices, List<Vote> votes, VoterList list) {
        // Scores are rounded to six decimals, so a sum such as 0.1 + 0.2 compares equal to 0.3
        // when ranking and picking winners.
        double[] s = choices.stream().mapToDouble(c -> Math.round(score(type, c, choices, votes) * 1e6) / 1e6)
                .toArray();
        double top = Arrays.stream(s).max().orElse(0);
        List<Score> scores = new ArrayList<>();
        List<String> winners = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            double mine = s[i];
            // Rank is one plus the number of strictly higher scores, so ties share a rank: scores
            // 5, 5, 3 give ranks 1, 1, 3.
            scores.add(new Score(choices.get(i).id, choices.get(i).name, mine,
                    1 + (int) Arrays.stream(s).filter(x -> x > mine).count()));
            // Every choice equal to the top score wins. With no choices there are no winners, and
            // when all scores are 0 every choice wins.
            if (mine == top) {
                winners.add(choices.get(i).id);
            }
        }
        return new Result(list == null ? null : list.id, list == null ? null : list.name, type, scores, winners);
    }

    private static boolean ranks(Collection<Double> values, int n) {
        return values.stream().allMatch(x -> x >= 1 && x <= n && x == Math.rint(x));
    }

    private static double score(VoteCountingType type, Choice choice, List<Choice> choices, List<Vote> votes) {
        int n = choices.size();
        return switch (type) {
            // A choice that a vote leaves out counts as 0 in that vote.
            case MAJORITY -> votes.stream().mapToDouble(v -> v.weight * v.values.getOrDefault(choice.id, 0d)).sum();
            case PERCENTAGE -> {
                double total = votes.stream().mapToDouble(v -> v.weight).sum();
                // This is the weighted mean. Weights 1 and 3 with values 60 and 20 give (60 + 60)
                // / 4 = 30.
                yield total == 0 ? 0 : score(VoteCountingType.MAJORITY, choice, choices, votes) / total;
            }
            // Rank r out of n earns n - r + 1 points, so rank 1 of 3 gives 3. A vote that leaves
            // the choice out gives it nothing.
            case BORDA -> votes.stream().filter(v -> v.values.containsKey(choice.id))
                    .mapToDouble(v -> v.weight * (n - v.values.get(choice.id) + 1)).sum();
            // The score is the number of choices this one beats head to head. Against itself the
            // count is 0 to 0, so it never counts.
            case CONDORCET -> choices.stream()
                    .filter(other -> above(votes, choice, other) > above(votes, other, choice)).count();
        };
    }

    /** The weight of the votes that rank a above b, an unranked choice being below every ranked one. */
    private static double above(List<Vote> votes, Choice a, Choice b) {
        // A lower value is a better rank. When a vote lists neither choice, infinity is not below
        // infinity, so that vote counts for neither side.
        return votes.stream().filter(v -> v.values.getOrDefault(a.id, Double.POSITIVE_INFINITY)
                < v.values.getOrDefault(b.id, Double.POSITIVE_INFINITY)).mapToDouble(v -> v.weight).sum();
    }
}
