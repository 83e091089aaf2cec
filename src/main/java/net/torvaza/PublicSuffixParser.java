/*
 * Reads a compact tree-encoded string into a map from key to PublicSuffixType. Each node is a
 * reversed text segment ended by one of & ? ! : ,. The labels on the path are concatenated with no
 * separator, innermost first, to form the key.
 */
package net.torvaza;

import app.compat.EmulationSupport;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.List;

@EmulationSupport
public final class PublicSuffixParser {
    public static final Joiner DOT_SPLITTER = Joiner.on("");

    public static CharSequence reverse2(CharSequence input) {
        return new StringBuilder(input).reverse();
    }

    public static ImmutableMap<String, PublicSuffixType> parseSuffixRules(CharSequence input) {
        ImmutableMap.Builder<String, PublicSuffixType> rules = ImmutableMap.builder();
        int len = input.length();
        int pos = 0;
        while (pos < len) {
            // Each call parses one top-level node with its children and returns the number of
            // characters it consumed.
            pos += parseSuffixEntries(Lists.newArrayList(), input, pos, rules);
        }
        return rules.build();
    }

    public static int parseSuffixEntries(List<CharSequence> labels, CharSequence input, int pos, ImmutableMap.Builder<String, PublicSuffixType> rules) {
        int len = input.length();
        int startPos = pos;
        char charAt = 0;
        while (true) {
            if (pos < len) {
                charAt = input.charAt(pos);
                if (charAt == '&' || charAt == '?' || charAt == '!' || charAt == ':' || charAt == ',') {
                    break;
                }
                pos++;
            } else {
                break;
            }
        }
        // The reversed segment goes at the front, so a child's text comes before its parent's in
        // the joined key.
        labels.add(0, reverse2(input.subSequence(startPos, pos)));
        // A segment ended by '&' only adds a path label and creates no map entry.
        if (charAt == '!' || charAt == '?' || charAt == ':' || charAt == ',') {
            String domain = DOT_SPLITTER.join(labels);
            if (domain.length() > 0) {
                rules.put(domain, PublicSuffixType.fromCode(charAt));
            }
        }
        int pos2 = pos + 1;
        // Nodes ended by '&', '!' or ':' have children. These are parsed until a child is followed
        // by '?' or ','. Example: for "moc&ab??", the inner node puts "bacom", then the second '?'
        // ends the list and 8 is returned.
        if (charAt != '?' && charAt != ',') {
            while (pos2 < len) {
                pos2 += parseSuffixEntries(labels, input, pos2, rules);
                if (input.charAt(pos2) == '?' || input.charAt(pos2) == ',') {
                    pos2++;
                    break;
                }
            }
        }
        // Pops this node's label so that sibling nodes start again from the parent path.
        labels.remove(0);
        return pos2 - startPos;
    }
}
