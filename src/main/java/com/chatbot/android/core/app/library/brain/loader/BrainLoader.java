package com.chatbot.android.core.app.library.brain.loader;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.brain.BrainLogger;

/**
 * Loads the chat brain: ELIZA-style keyword rules from the app's assets (brain/rules.txt), logging
 * what it loads through BrainLogger, and answers a line by them.
 */
public class BrainLoader {
    public static final String RULES_FILE = "brain/rules.txt";
    public static BrainLoader instance;

    public Rules rules = new Rules();

    /**
     * Reads the rules file from the assets; args holds start options, none are read.
     */
    public BrainLoader(Context context, String[] args) {
        BrainLogger logger = BrainLogger.getInstance();
        logger.log("Loading brain rules from " + RULES_FILE);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(RULES_FILE), "UTF-8"))) {
            rules = Rules.read(reader);
        } catch (IOException e) {
            logger.log("Cannot read " + RULES_FILE + ": " + e.getMessage());
        }
        for (Rule rule : rules.keywordRules) {
            logger.log("Rule " + TextUtils.join(", ", rule.keywords) + ": " + rule.replies.size() + " replies");
        }
        logger.log("Brain loaded: " + rules.keywordRules.size() + " keyword rules"
                + (rules.fallback != null ? " and a fallback of " + rules.fallback.replies.size() + " replies" : ", no fallback"));
    }

    public String respond(String line) {
        return rules.respond(line);
    }

    /**
     * The rules file: one rule a line, "keywords = replies". Keywords are separated by commas (a
     * keyword may be a phrase of several words), replies by "|"; a rule gives its replies in turn.
     * The rule "*" is the fallback. Blank lines and lines starting with "#" are skipped.
     */
    public static final class Rules {
        public final List<Rule> keywordRules = new ArrayList<>();
        public Rule fallback;

        public static Rules read(BufferedReader reader) throws IOException {
            Rules rules = new Rules();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#") || equals < 0) {
                    continue;
                }
                Rule rule = new Rule();
                for (String keyword : line.substring(0, equals).split(",")) {
                    if (keyword.trim().equals("*")) {
                        rules.fallback = rule;
                    } else if (!normalize(keyword).isEmpty()) {
                        rule.keywords.add(normalize(keyword));
                    }
                }
                for (String reply : line.substring(equals + 1).split("\\|")) {
                    if (!reply.trim().isEmpty()) {
                        rule.replies.add(reply.trim());
                    }
                }
                if (!rule.keywords.isEmpty() && !rule.replies.isEmpty()) {
                    rules.keywordRules.add(rule);
                }
            }
            return rules;
        }

        /**
         * The first rule, in file order, with a keyword among the line's words answers it; with
         * none, the fallback; with no fallback either, an empty reply.
         */
        public synchronized String respond(String line) {
            String words = " " + normalize(line) + " ";
            for (Rule rule : keywordRules) {
                for (String keyword : rule.keywords) {
                    if (words.contains(" " + keyword + " ")) {
                        return rule.nextReply();
                    }
                }
            }
            return fallback != null && !fallback.replies.isEmpty() ? fallback.nextReply() : "";
        }

        /** Lower case, punctuation dropped, words separated by single spaces. */
        public static String normalize(String text) {
            return text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}']+", " ").trim();
        }
    }

    /** Keywords and the replies that answer them, given in turn. */
    public static final class Rule {
        public final List<String> keywords = new ArrayList<>();
        public final List<String> replies = new ArrayList<>();
        public int next;

        public String nextReply() {
            String reply = replies.get(next);
            next = (next + 1) % replies.size();
            return reply;
        }
    }
}
