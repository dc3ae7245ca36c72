/*
 * Tests BrainLoader.Rules as read from a stream. The first test uses the shipped rules asset and
 * the second a small inline rule set. A matching rule answers ahead of the fallback, and its
 * replies come in turn.
 */
package com.chatbot.android.core.app.library.brain.loader;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;

import org.junit.Test;

public class BrainRulesTest {
    @Test
    public void firstMatchingRuleAnswersInTurnElseTheFallback() throws Exception {
        BrainLoader.Rules rules = BrainLoader.Rules.read(new BufferedReader(new FileReader("src/main/assets/brain/rules.txt")));
        // The greeting rule ignores case and punctuation. "HELLO!!" and "hey" get its first two
        // replies, and "hi again" wraps back to the first.
        assertEquals("Hi! I am so happy you wrote to me!", rules.respond("HELLO!!"));
        assertEquals("Hey you! How is your day going?", rules.respond("hey"));
        assertEquals("Hi! I am so happy you wrote to me!", rules.respond("hi again"));
        assertEquals("Aww I love you too!", rules.respond("I love your new song"));
        assertEquals("I am great now that you are here!", rules.respond("how are you?"));
        assertEquals("Really? Tell me more!", rules.respond("chilly weather"));
        // "history" contains "hi" yet gets a fallback reply, so keywords match whole words. The
        // two fallback answers show that fallback replies also rotate.
        assertEquals("I'm listening.", rules.respond("history"));
    }

    @Test
    public void commentsAndMalformedLinesAreSkippedAndNoFallbackGivesNothing() throws Exception {
        BrainLoader.Rules rules = BrainLoader.Rules.read(new BufferedReader(new StringReader(
                "# comment\nno equals sign\nsing, good night = La la\n = orphan reply\n")));
        // The comment, the line with no "=" and the reply with no keywords are all skipped,
        // leaving the one rule whose keywords are split at the comma.
        assertEquals(1, rules.keywordRules.size());
        // Extra spaces and the "!" are ignored, so "good night" still matches.
        assertEquals("La la", rules.respond("Good   night!"));
        // "good" alone matches no keyword, and with no fallback the answer is empty.
        assertEquals("", rules.respond("good"));
    }
}
