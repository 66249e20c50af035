/*
 * Evaluates one fixed Boolean circuit over the numbered integral words of a shared CipherState
 * using only AND, OR, XOR and complement, so each bit position is computed on its own and can
 * carry an independent instance. A RoundFunction keeps just the CipherState reference it is given;
 * applyRound rewrites that object's words in one straight-line sequence, returns nothing and
 * ignores its byte arrays. Many words serve both as lasting values and as temporary registers, so
 * every step reads what earlier steps left, and moving a statement past another that touches the
 * same word changes the outcome. Each call starts from the words the previous call left.
 */
package unnamed;

/**
 * Holds no state besides the CipherState reference, so instances built over the same CipherState
 * read and write the same words; nothing here synchronizes, so calls overlapping on different
 * threads would interleave their writes.
 */
final class RoundFunction implements BlockTransform {

    /**
     * Never reassigned after construction within this class. Every read and write in applyRound
     * goes through it and nothing checks it for null, so a null reference makes the first
     * assignment in applyRound throw NullPointerException.
     */
    private CipherState state;

    /**
     * Sole place the field is set; the reference is stored as given, so the instance works on the
     * caller's object, not a copy.
     */
    RoundFunction(CipherState eState) {
        state = eState;
    }

    // Updates the state words in place through a fixed AND/OR/XOR network; the byte arrays are not read.
    @Override
    public final void applyRound(byte[] aInput, byte[] aOutput) {

        // Stage one works from w26 and other incoming words and leaves partial terms in w1, w174,
        // w148, w64, w139 and w186; none is final until w34 is refreshed further down and used to
        // gate it. Here w1 becomes (((w26 & w66) ^ w139) | w42) & ~w124, which reads the old w139
        // and so must stay ahead of the lines that overwrite w139.
        state.w1 = state.w26 & state.w66;
        state.w1 = state.w139 ^ state.w1;
        state.w1 = state.w1 | state.w42;
        state.w1 = state.w1 & ~state.w124;

        // w177 serves only as a temporary: (w26 & ~w4) ^ w50 flips the matching lanes of the
        // stored w144, whose new value then folds into w1. With w26 = 1, w4 = 0 and w50 = 0 in a
        // lane the term is 1, so that lane of w144 is inverted.
        state.w177 = state.w26 & ~state.w4;
        state.w177 = state.w50 ^ state.w177;
        state.w144 = state.w177 ^ state.w144;
        state.w1 = state.w144 ^ state.w1;

        // w181 ends as (w26 & ~w181) ^ w184: lanes with w26 = 0 take w184 unchanged, lanes with
        // w26 = 1 take w184 ^ ~old w181. The result passes through w138 into w174, which waits for
        // the later w34 mask.
        state.w181 = state.w26 & ~state.w181;
        state.w181 = state.w184 ^ state.w181;
        state.w138 = state.w181 ^ state.w138;
        state.w174 = state.w138 ^ state.w174;

        // w138 is rebuilt only after its stored value has been folded into w174; putting this
        // block first would send the wrong w138 into w174.
        state.w138 = state.w26 & ~state.w4;
        state.w138 = state.w66 ^ state.w138;
        state.w100 = state.w138 ^ state.w100;
        state.w148 = state.w100 ^ state.w148;

        state.w100 = state.w26 & ~state.w50;
        state.w44 = state.w100 ^ state.w44;
        state.w64 = state.w44 ^ state.w64;

        // The w139 register is narrowed twice: first by w26 and mixed with w180 for the w168
        // update, then by w42 and mixed with w71. The w168 update has to read the intermediate
        // value before the second narrowing replaces it.
        state.w139 = state.w26 & state.w139;
        state.w139 = state.w180 ^ state.w139;
        state.w168 = state.w139 ^ state.w168;

        state.w139 = state.w42 & state.w139;
        state.w139 = state.w71 ^ state.w139;

        // w186 ends as (w124 | (w127 ^ (w42 & ~(w186 ^ w26)))) ^ w168, using the w168 just
        // updated, and is held until it is combined with the w34-gated w174.
        state.w186 = state.w186 ^ state.w26;
        state.w186 = state.w42 & ~state.w186;
        state.w186 = state.w127 ^ state.w186;
        state.w186 = state.w124 | state.w186;
        state.w186 = state.w168 ^ state.w186;

        // XOR chain: each line folds the previous result into the next word, so w5 ends holding
        // the XOR of the old w122, w128, w101, w82 and w5. With those as 1, 0, 0, 1, 1 in one
        // lane, w128 becomes 1, w101 1, w82 0 and w5 1. Every later read of w5 sees this value
        // until w5 is rewritten from w147 near the end.
        state.w128 = state.w122 ^ state.w128;
        state.w101 = state.w128 ^ state.w101;
        state.w82 = state.w101 ^ state.w82;
        state.w5 = state.w82 ^ state.w5;

        // Once w5 is set, w82, w101 and w128 are free as temporaries. w101 captures w37 | w21 | w5
        // before w82 is narrowed, and w82 ends as w5 ^ ((w21 | w5) & ~w37); in a lane with w5 = 0,
        // w21 = 1, w37 = 0 that is 1, and with w37 = 1 it is 0.
        state.w82 = state.w21 | state.w5;
        state.w101 = state.w37 | state.w82;
        state.w128 = state.w82 & ~state.w21;
        state.w82 = state.w82 & ~state.w37;
        state.w82 = state.w5 ^ state.w82;

        // w122 now holds w5 & w21 for the next blocks. w128 still holds (w21 | w5) & ~w21, that is
        // w5 & ~w21, so w165 is XORed with (w5 & ~w21) ^ (w37 | (w5 & w21)).
        state.w122 = state.w5 & state.w21;
        state.w168 = state.w37 | state.w122;
        state.w168 = state.w128 ^ state.w168;
        state.w165 = state.w168 ^ state.w165;

        // (w37 | w122) ^ w122 reduces bitwise to w37 & ~w122, so w128 receives that, while w127
        // takes the mirror term w122 & ~w37.
        state.w128 = state.w37 | state.w122;
        state.w128 = state.w122 ^ state.w128;
        state.w127 = state.w122 & ~state.w37;

        state.w71 = state.w37 | state.w122;
        state.w71 = state.w29 & state.w71;

        // w122 ^ (w122 & ~w37) equals w122 & w37, so w180 becomes w29 & ~(w5 & w21 & w37); w71
        // above is the matching w29 & (w37 | w122).
        state.w180 = state.w122 & ~state.w37;
        state.w180 = state.w122 ^ state.w180;
        state.w180 = state.w29 & ~state.w180;

        // w122 is reassigned to w154 & ~w5 only after every read of its w5 & w21 value above; the
        // new value is the mask for the w33 and w121 terms that follow.
        state.w122 = state.w154 & ~state.w5;
        state.w49 = state.w122 ^ state.w49;
        state.w49 = state.w121 | state.w49;

        state.w44 = state.w33 & ~state.w122;
        state.w44 = state.w122 ^ state.w44;
        state.w44 = state.w44 & ~state.w121;

        // w100 is computed, mixed with w5 and folded into w49, then reset to the same w33 & ~w122
        // a few lines on, because its next reader, the XOR with w91, wants the raw mask without
        // w5.
        state.w100 = state.w33 & ~state.w122;
        state.w100 = state.w5 ^ state.w100;

        state.w49 = state.w100 ^ state.w49;
        state.w100 = state.w33 & ~state.w122;

        // w181 must capture w138 ^ w33 before w138 is narrowed to (w33 & w138) ^ w122; w184 then
        // keeps that narrowed value with the w121 lanes cleared.
        state.w138 = state.w5 | state.w122;
        state.w66 = state.w138 & ~state.w121;
        state.w28 = state.w138 ^ state.w28;

        state.w181 = state.w138 ^ state.w33;
        state.w138 = state.w33 & state.w138;
        state.w138 = state.w122 ^ state.w138;
        state.w184 = state.w138 & ~state.w121;

        // w144 = w33 & ~w5 is read again by the w49 update further down before w144 is reused, and
        // w177 keeps its w51-ORed term for the later XOR with w91.
        state.w144 = state.w33 & ~state.w5;
        state.w177 = state.w121 | state.w144;
        state.w177 = state.w181 ^ state.w177;
        state.w177 = state.w51 | state.w177;

        // w181 now means w5 ^ w21. The following blocks each mask a term with w29 or ~w29 and then
        // again with w84, so w84 acts as a second selector on top of w29.
        state.w181 = state.w5 ^ state.w21;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w5 ^ state.w52;

        state.w166 = state.w29 & ~state.w181;
        state.w166 = state.w82 ^ state.w166;
        state.w166 = state.w84 & ~state.w166;

        state.w101 = state.w181 ^ state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w101 = state.w52 ^ state.w101;

        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w21 ^ state.w52;
        state.w82 = state.w29 & ~state.w52;
        state.w82 = state.w5 ^ state.w82;
        state.w82 = state.w84 & state.w82;
        state.w82 = state.w165 ^ state.w82;

        // w82 above has already read w52 = w21 ^ (w181 & ~w37); this line replaces w52 with its
        // w29-masked form, so the two uses cannot swap places.
        state.w52 = state.w29 & ~state.w52;
        state.w52 = state.w128 ^ state.w52;
        state.w52 = state.w84 & ~state.w52;

        state.w128 = state.w29 & ~state.w181;
        state.w128 = state.w168 ^ state.w128;
        state.w128 = state.w84 & state.w128;
        state.w128 = state.w101 ^ state.w128;

        // w101 and w128 split the w84-gated result into its OR and AND with w121; w101 is written
        // first because the next line overwrites w128 with the AND.
        state.w101 = state.w121 | state.w128;
        state.w128 = state.w128 & state.w121;

        state.w127 = state.w181 ^ state.w127;
        state.w180 = state.w127 ^ state.w180;
        state.w166 = state.w180 ^ state.w166;

        // w166 is split by w121: the OR form, XORed with w82, goes into w108, and the AND form,
        // also XORed with w82, goes into w164. The OR must be taken first because the AND line
        // overwrites w166.
        state.w180 = state.w121 | state.w166;
        state.w180 = state.w82 ^ state.w180;

        state.w108 = state.w180 ^ state.w108;
        // w180 keeps w93 ^ new w108 untouched until the w158 rebuild far below, so no statement in
        // between may assign w180.
        state.w180 = state.w93 ^ state.w108;

        state.w166 = state.w121 & state.w166;
        state.w166 = state.w82 ^ state.w166;

        // The new w164 drives w41, w84, w31 and w83, each by ANDing an old word with w164 or ~w164
        // and XORing a partner; the lines that reload w119, w131, w6 and w173 come only after
        // those words have been consumed.
        state.w164 = state.w166 ^ state.w164;
        state.w119 = state.w164 & state.w119;
        state.w119 = state.w131 ^ state.w119;

        state.w41 = state.w119 ^ state.w41;
        state.w119 = state.w164 ^ state.w38;
        state.w131 = state.w38 & state.w164;

        state.w6 = state.w164 & ~state.w6;
        state.w6 = state.w173 ^ state.w6;
        state.w84 = state.w6 ^ state.w84;

        state.w6 = state.w38 & ~state.w164;
        state.w173 = state.w38 & ~state.w164;
        state.w58 = state.w164 & ~state.w58;
        state.w58 = state.w172 ^ state.w58;
        state.w31 = state.w58 ^ state.w31;

        state.w58 = state.w38 & state.w164;
        // w83 ends as ((w83 & ~w164) ^ w172) ^ w154 with w154 still unchanged by this call; the
        // later writes of w154 must stay after this read.
        state.w83 = state.w83 & ~state.w164;
        state.w83 = state.w172 ^ state.w83;
        state.w83 = state.w83 ^ state.w154;

        // w34 is updated here, and from the next block on it gates the stage-one terms: w148,
        // w174, w64 and w139 are each ANDed with w34 or ~w34 and then XORed with a partner word.
        state.w71 = state.w127 ^ state.w71;
        state.w52 = state.w71 ^ state.w52;
        state.w101 = state.w52 ^ state.w101;
        state.w34 = state.w101 ^ state.w34;

        // In a lane where w34 is 0, w161 is XORed with w68 alone; where w34 is 1, with w68 ^ w148.
        // The w174 and w64 pairs below follow the same pattern, the w64 one using ~w34.
        state.w148 = state.w34 & state.w148;
        state.w148 = state.w68 ^ state.w148;
        state.w161 = state.w148 ^ state.w161;

        state.w174 = state.w34 & state.w174;
        state.w174 = state.w186 ^ state.w174;
        state.w7 = state.w174 ^ state.w7;

        state.w64 = state.w34 & ~state.w64;
        state.w64 = state.w74 ^ state.w64;
        state.w47 = state.w64 ^ state.w47;

        // Four copies of w47 & w31 are taken because each is later combined with a different word
        // (w167 into w74, w39 into w186, w100 into w174, w155 into w64) and rewritten
        // independently.
        state.w64 = state.w47 & state.w31;
        state.w74 = state.w47 & state.w31;
        state.w174 = state.w47 & state.w31;
        state.w186 = state.w47 & state.w31;

        // w139 is gated by ~w34 and XORed with the stage-one w1 before w21 is updated; w139 then
        // takes w84 | w21 with the new w21 and is read again near the end.
        state.w139 = state.w34 & ~state.w139;
        state.w139 = state.w1 ^ state.w139;
        state.w21 = state.w139 ^ state.w21;

        state.w139 = state.w84 | state.w21;
        // w149 is refreshed and becomes the selector for the run that follows: each step ANDs a
        // word with w149 or its complement, XORs a partner, and often clears or sets lanes with w2
        // before merging. Results reach w37, w89, w67 and w15 once w135 is known.
        state.w128 = state.w52 ^ state.w128;
        state.w149 = state.w128 ^ state.w149;

        // w114 reads w171 before w171 is overwritten below; w60 is then (((w60 & w149) ^ w97) &
        // ~w2) ^ w114.
        state.w114 = state.w114 & state.w149;
        state.w114 = state.w171 ^ state.w114;
        state.w60 = state.w60 & state.w149;
        state.w60 = state.w97 ^ state.w60;
        state.w60 = state.w60 & ~state.w2;
        state.w60 = state.w114 ^ state.w60;

        state.w114 = state.w149 & ~state.w81;
        state.w114 = state.w175 ^ state.w114;
        state.w114 = state.w114 | state.w2;
        state.w175 = state.w149 & ~state.w142;
        state.w175 = state.w19 ^ state.w175;
        state.w175 = state.w175 | state.w2;
        state.w94 = state.w149 & ~state.w94;
        state.w94 = state.w142 ^ state.w94;
        state.w94 = state.w2 & state.w94;
        state.w56 = state.w56 & state.w149;
        state.w56 = state.w40 ^ state.w56;
        // w171 is recomputed as (w149 | old w171) ^ w81 and merged into both w114 and w94; w81 is
        // still the incoming word here, as its first write comes later.
        state.w171 = state.w149 | state.w171;
        state.w171 = state.w81 ^ state.w171;

        state.w114 = state.w171 ^ state.w114;
        state.w94 = state.w171 ^ state.w94;
        state.w102 = state.w102 ^ state.w149;
        state.w175 = state.w102 ^ state.w175;
        state.w167 = state.w149 & state.w167;
        state.w167 = state.w97 ^ state.w167;
        state.w167 = state.w167 | state.w2;
        state.w167 = state.w56 ^ state.w167;
        state.w56 = state.w19 & ~state.w149;
        state.w56 = state.w2 | state.w56;
        state.w97 = state.w149 & ~state.w97;
        state.w97 = state.w95 ^ state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w97 = state.w149 & ~state.w24;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w2;
        state.w19 = state.w19 ^ state.w149;
        state.w97 = state.w19 ^ state.w97;
        state.w136 = state.w149 & ~state.w136;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w2 | state.w136;
        state.w183 = state.w149 & state.w183;
        state.w183 = state.w185 ^ state.w183;
        state.w136 = state.w183 ^ state.w136;

        // These lines reuse freed registers for terms of w33, w5 and w154; w158 = w154 | w5 lets
        // w19, w72 and w122 share the mask w33 & ~w158.
        state.w183 = state.w33 & ~state.w5;
        state.w185 = state.w33 & ~state.w5;
        state.w185 = state.w122 ^ state.w185;
        state.w185 = state.w185 & ~state.w121;
        state.w158 = state.w154 | state.w5;
        state.w19 = state.w33 & ~state.w158;
        state.w72 = state.w33 & ~state.w158;
        state.w72 = state.w122 ^ state.w72;

        state.w122 = state.w33 & ~state.w158;
        state.w122 = state.w158 ^ state.w122;
        // w95 = w5 & ~w154 anchors the next terms; for example w5 & ~w95 reduces to w5 & w154, the
        // value w144 takes further down.
        state.w158 = state.w154 & state.w5;
        state.w95 = state.w5 & ~state.w154;

        state.w185 = state.w95 ^ state.w185;
        state.w185 = state.w51 | state.w185;
        state.w185 = state.w49 ^ state.w185;

        state.w49 = state.w33 & ~state.w95;
        state.w49 = state.w95 ^ state.w49;
        state.w49 = state.w121 & ~state.w49;
        state.w49 = state.w144 ^ state.w49;
        state.w49 = state.w51 | state.w49;

        state.w144 = state.w5 & ~state.w95;
        state.w102 = state.w121 | state.w144;
        state.w91 = state.w144 ^ state.w91;
        state.w177 = state.w91 ^ state.w177;

        state.w91 = state.w33 & state.w95;
        state.w91 = state.w95 ^ state.w91;
        state.w171 = state.w91 & state.w121;
        state.w171 = state.w144 ^ state.w171;
        state.w171 = state.w51 | state.w171;

        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w51 | state.w66;
        state.w144 = state.w121 | state.w91;
        state.w144 = state.w138 ^ state.w144;
        state.w171 = state.w144 ^ state.w171;

        state.w102 = state.w91 ^ state.w102;
        state.w102 = state.w102 & ~state.w51;
        // w91 keeps w154 ^ w5 from here to the last line of the method, being read by several
        // later blocks before it is finally replaced by w33 & ~w91.
        state.w91 = state.w154 ^ state.w5;
        state.w100 = state.w91 ^ state.w100;
        state.w100 = state.w100 & ~state.w121;
        state.w100 = state.w122 ^ state.w100;
        state.w102 = state.w100 ^ state.w102;
        // w123 acts as the mask here: lanes where w123 is 0 pass w171 straight into w135, and
        // other lanes add ~w102 as well.
        state.w102 = state.w123 & ~state.w102;
        state.w102 = state.w171 ^ state.w102;
        state.w135 = state.w102 ^ state.w135;

        // With w135 updated, this block builds terms from w26, w10, w135 and w34 and uses w105 to
        // force or clear lanes; w171 = w10 ^ w135 and w144 = w10 & ~w135 are shared inputs for
        // most of them.
        state.w102 = state.w26 & state.w135;
        state.w102 = state.w102 & ~state.w34;
        state.w102 = state.w105 | state.w102;

        state.w171 = state.w10 ^ state.w135;
        state.w100 = state.w26 & state.w171;
        state.w122 = state.w171 ^ state.w26;

        state.w144 = state.w10 & ~state.w135;
        state.w138 = state.w26 & state.w144;
        state.w138 = state.w10 ^ state.w138;
        state.w81 = state.w138 | state.w34;
        state.w81 = state.w10 ^ state.w81;
        state.w81 = state.w105 | state.w81;

        state.w142 = state.w26 & state.w144;
        state.w128 = state.w34 & ~state.w142;
        state.w128 = state.w10 ^ state.w128;
        state.w52 = state.w34 & ~state.w142;
        state.w52 = state.w171 ^ state.w52;
        state.w142 = state.w34 & state.w142;
        state.w142 = state.w26 ^ state.w142;
        state.w142 = state.w142 & ~state.w105;
        state.w142 = state.w52 ^ state.w142;

        state.w52 = state.w26 & ~state.w144;
        state.w52 = state.w135 ^ state.w52;

        state.w1 = state.w26 & ~state.w135;
        state.w1 = state.w135 ^ state.w1;
        state.w148 = state.w1 & ~state.w34;
        state.w148 = state.w26 ^ state.w148;
        state.w148 = state.w105 | state.w148;
        state.w1 = state.w1 & ~state.w34;

        // w37 is updated through the w135 selector: in lanes where w135 is 0 the XOR adds only
        // w94, otherwise w94 ^ ~w175.
        state.w175 = state.w135 & ~state.w175;
        state.w175 = state.w94 ^ state.w175;
        state.w37 = state.w175 ^ state.w37;

        // With w7 and the new w37 settled, these lines precompute their pairwise combinations for
        // the w29 block near the end; w68 reduces to w37 & ~w7 and w127 to w7 & ~w37.
        state.w175 = state.w7 ^ state.w37;
        state.w94 = state.w7 & state.w37;
        state.w68 = state.w37 & ~state.w94;
        state.w101 = state.w37 & ~state.w7;

        state.w71 = state.w7 | state.w37;
        state.w127 = state.w71 & ~state.w37;
        state.w172 = state.w7 & ~state.w37;

        // The prepared w167 is gated by ~w135, merged with w114 and XORed into w89; the register
        // is then reused at once for a w34-masked term built from w135, w10 and w26.
        state.w167 = state.w135 & ~state.w167;
        state.w167 = state.w114 ^ state.w167;
        state.w89 = state.w167 ^ state.w89;

        state.w167 = state.w135 & state.w10;
        state.w167 = state.w26 & state.w167;
        state.w167 = state.w144 ^ state.w167;
        state.w167 = state.w34 & state.w167;

        state.w114 = state.w10 | state.w135;
        state.w166 = state.w26 & ~state.w114;
        state.w166 = state.w144 ^ state.w166;
        state.w166 = state.w166 & ~state.w34;
        state.w144 = state.w114 ^ state.w26;

        state.w167 = state.w144 ^ state.w167;
        state.w81 = state.w167 ^ state.w81;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w100 | state.w34;
        state.w100 = state.w138 ^ state.w100;

        // w60 takes its w135-gated turn into w67 and is immediately reused for w34 & ~(w26 &
        // ~w135).
        state.w60 = state.w135 & ~state.w60;
        state.w60 = state.w136 ^ state.w60;
        state.w67 = state.w60 ^ state.w67;
        state.w60 = state.w26 & ~state.w135;
        state.w60 = state.w34 & ~state.w60;

        state.w136 = state.w26 & state.w135;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w136 | state.w34;
        state.w136 = state.w10 ^ state.w136;
        state.w136 = state.w136 & ~state.w105;

        state.w136 = state.w100 ^ state.w136;
        state.w136 = state.w2 & ~state.w136;
        state.w136 = state.w81 ^ state.w136;

        // w134 takes the w2-masked result built from w100, w81 and the w105-masked w136; it then
        // serves as a mask throughout the w11, w41 and w112 block.
        state.w134 = state.w136 ^ state.w134;

        state.w97 = state.w135 & ~state.w97;
        state.w97 = state.w56 ^ state.w97;
        state.w15 = state.w97 ^ state.w15;

        // w97 = w135 & ~w10, and w135 & ~w97 reduces to w135 & w10, so w56 becomes w105 | (w34 &
        // ~(w135 & w10)) before the XOR with w128.
        state.w97 = state.w135 & ~state.w10;
        state.w56 = state.w135 & ~state.w97;
        state.w56 = state.w34 & ~state.w56;
        state.w56 = state.w105 | state.w56;
        state.w56 = state.w128 ^ state.w56;

        state.w56 = state.w2 & ~state.w56;
        state.w1 = state.w97 ^ state.w1;
        state.w1 = state.w105 | state.w1;
        state.w1 = state.w166 ^ state.w1;
        state.w1 = state.w2 & state.w1;
        state.w1 = state.w142 ^ state.w1;

        // w39 is updated from the w2-gated w142 chain; from here w39, w31, w47 and w89 generate
        // the terms later selected by w63.
        state.w39 = state.w1 ^ state.w39;

        // w1 is reused for w39 & w31; the stage-one w1 was already consumed by the w139 update.
        state.w1 = state.w39 & state.w31;
        state.w142 = state.w47 & state.w1;
        state.w142 = state.w39 ^ state.w142;

        state.w142 = state.w89 & ~state.w142;
        state.w166 = state.w47 & state.w1;
        state.w128 = state.w47 & ~state.w39;
        state.w128 = state.w31 ^ state.w128;
        state.w128 = state.w128 | state.w89;

        state.w136 = state.w39 & state.w7;
        state.w81 = state.w7 & ~state.w136;
        state.w186 = state.w39 ^ state.w186;

        state.w100 = state.w47 & ~state.w39;
        state.w171 = state.w39 & ~state.w7;

        state.w167 = state.w31 ^ state.w39;
        state.w144 = state.w47 & ~state.w167;
        state.w144 = state.w31 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w39 ^ state.w144;

        state.w82 = state.w47 & ~state.w167;
        state.w82 = state.w1 ^ state.w82;
        state.w82 = state.w82 & ~state.w89;

        state.w181 = state.w47 & state.w167;
        state.w168 = state.w47 & state.w167;

        state.w74 = state.w167 ^ state.w74;
        state.w74 = state.w74 & ~state.w89;

        state.w165 = state.w47 & ~state.w167;

        state.w176 = state.w39 & state.w15;

        state.w182 = state.w31 | state.w39;
        state.w100 = state.w182 ^ state.w100;
        state.w111 = state.w100 | state.w89;
        state.w111 = state.w168 ^ state.w111;

        state.w142 = state.w100 ^ state.w142;
        state.w182 = state.w47 & ~state.w182;
        state.w182 = state.w1 ^ state.w182;
        state.w74 = state.w182 ^ state.w74;

        state.w182 = state.w89 & state.w182;

        state.w1 = state.w7 & ~state.w39;
        state.w100 = state.w31 & ~state.w39;
        state.w181 = state.w100 ^ state.w181;
        state.w128 = state.w181 ^ state.w128;

        state.w181 = state.w100 | state.w89;
        state.w178 = state.w47 & ~state.w100;
        state.w174 = state.w100 ^ state.w174;
        state.w99 = state.w174 & ~state.w89;
        state.w99 = state.w186 ^ state.w99;

        state.w174 = state.w174 & ~state.w89;
        state.w174 = state.w31 ^ state.w174;
        // w100 held w31 & ~w39, so ORing w39 gives w31 | w39; w163, w165 and w168 are built from
        // this wider mask.
        state.w100 = state.w100 | state.w39;
        state.w163 = state.w47 & state.w100;

        state.w163 = state.w163 & ~state.w89;
        state.w165 = state.w100 ^ state.w165;
        state.w165 = state.w89 & state.w165;
        state.w165 = state.w168 ^ state.w165;

        state.w168 = state.w47 & state.w100;
        state.w168 = state.w100 ^ state.w168;
        state.w168 = state.w168 & ~state.w89;
        state.w168 = state.w186 ^ state.w168;

        // (w39 | w7) & ~w7 equals w39 & ~w7, the value w100 keeps for the OR with w15 on the next
        // line.
        state.w186 = state.w39 | state.w7;
        state.w100 = state.w186 & ~state.w7;

        state.w113 = state.w15 | state.w100;

        state.w155 = state.w39 & ~state.w31;

        state.w166 = state.w155 ^ state.w166;
        state.w182 = state.w166 ^ state.w182;
        state.w166 = state.w166 & ~state.w89;
        state.w166 = state.w39 ^ state.w166;

        state.w178 = state.w155 ^ state.w178;
        state.w181 = state.w178 ^ state.w181;

        state.w178 = state.w47 & state.w155;
        state.w178 = state.w167 ^ state.w178;

        state.w163 = state.w178 ^ state.w163;
        state.w64 = state.w155 ^ state.w64;
        state.w178 = state.w64 & ~state.w89;
        state.w178 = state.w155 ^ state.w178;
        state.w64 = state.w64 & ~state.w89;
        state.w64 = state.w47 ^ state.w64;

        state.w155 = state.w39 ^ state.w7;

        // w56 collects the w135-based term here and is XORed with the unchanged w33, giving the
        // value that later masks w51 and w5.
        state.w167 = state.w26 & state.w97;
        state.w60 = state.w167 ^ state.w60;
        state.w60 = state.w60 & ~state.w105;
        state.w167 = state.w34 & ~state.w97;
        state.w167 = state.w122 ^ state.w167;
        state.w60 = state.w167 ^ state.w60;

        state.w56 = state.w60 ^ state.w56;
        state.w56 = state.w56 ^ state.w33;

        state.w97 = state.w26 & ~state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w114 = state.w34 & ~state.w97;
        state.w114 = state.w52 ^ state.w114;
        state.w148 = state.w114 ^ state.w148;
        state.w148 = state.w2 & ~state.w148;

        state.w97 = state.w34 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w102 = state.w97 ^ state.w102;

        state.w148 = state.w102 ^ state.w148;
        // w45 is updated; w148 and w102 both take w7 & w45 because each is later combined with a
        // different partner in the w29 block.
        state.w45 = state.w148 ^ state.w45;

        state.w148 = state.w7 & state.w45;
        state.w102 = state.w7 & state.w45;
        // w127 becomes w45 & ~(w7 & ~w37), reading the w127 set from w7 and w37 above.
        state.w127 = state.w45 & ~state.w127;

        state.w19 = state.w91 ^ state.w19;
        state.w184 = state.w19 ^ state.w184;

        state.w183 = state.w91 ^ state.w183;
        state.w44 = state.w183 ^ state.w44;
        state.w49 = state.w44 ^ state.w49;

        state.w44 = state.w33 & ~state.w91;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w44 & ~state.w51;

        state.w44 = state.w72 ^ state.w44;
        state.w44 = state.w123 & ~state.w44;
        state.w44 = state.w49 ^ state.w44;

        // w20 is updated, and (w4 | w20) & ~w4 equals w20 & ~w4, so w44 holds that; this block
        // combines w4, w20, w36, w140 and w12 to reach w63, w53 and w11.
        state.w20 = state.w44 ^ state.w20;
        state.w44 = state.w4 | state.w20;
        state.w44 = state.w44 & ~state.w4;
        state.w49 = state.w36 | state.w44;
        state.w49 = state.w4 ^ state.w49;

        // Three copies of w36 | w44 are needed because w72, w154 and w183 each go on to a
        // different XOR or mask.
        state.w72 = state.w36 | state.w44;
        state.w154 = state.w36 | state.w44;
        state.w183 = state.w36 | state.w44;

        state.w19 = state.w4 & ~state.w20;
        state.w19 = state.w19 & ~state.w36;
        state.w19 = state.w44 ^ state.w19;
        state.w19 = state.w140 & ~state.w19;

        state.w44 = state.w20 & state.w4;
        state.w97 = state.w4 & ~state.w44;
        state.w138 = state.w36 | state.w97;
        state.w138 = state.w44 ^ state.w138;

        state.w44 = state.w20 & ~state.w4;
        state.w72 = state.w44 ^ state.w72;
        state.w72 = state.w140 & ~state.w72;
        state.w114 = state.w44 & ~state.w36;
        state.w114 = state.w140 & ~state.w114;
        state.w44 = state.w44 & ~state.w36;
        state.w44 = state.w97 ^ state.w44;
        state.w72 = state.w44 ^ state.w72;
        state.w114 = state.w44 ^ state.w114;

        state.w44 = state.w140 & state.w20;
        state.w97 = state.w20 ^ state.w4;
        state.w154 = state.w97 ^ state.w154;
        state.w44 = state.w154 ^ state.w44;
        state.w154 = state.w140 & state.w97;
        state.w154 = state.w49 ^ state.w154;
        state.w154 = state.w154 & state.w12;

        state.w49 = state.w36 | state.w97;
        state.w49 = state.w20 ^ state.w49;
        state.w19 = state.w49 ^ state.w19;
        state.w154 = state.w19 ^ state.w154;

        // w154 is split by w124: w19 takes w124 & ~w154 and must read it before the next line
        // narrows w154 to w154 & ~w124. w19 then joins w52 into w63, and the narrowed w154 joins
        // w52 into w53.
        state.w19 = state.w124 & ~state.w154;
        state.w154 = state.w154 & ~state.w124;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w4 ^ state.w49;
        state.w52 = state.w140 & ~state.w49;
        state.w52 = state.w183 ^ state.w52;
        state.w52 = state.w12 & state.w52;
        state.w52 = state.w72 ^ state.w52;
        state.w19 = state.w52 ^ state.w19;
        state.w63 = state.w19 ^ state.w63;

        // w63 now selects between the halves prepared from w39, w31, w47 and w89: w178, w142, w99,
        // w174, w82, w111, w182 and w64 are each ANDed with w63 or ~w63 then XORed with a partner,
        // and the results wait for w55.
        state.w178 = state.w63 & state.w178;
        state.w178 = state.w166 ^ state.w178;

        state.w142 = state.w63 & state.w142;
        state.w142 = state.w181 ^ state.w142;

        state.w99 = state.w63 & ~state.w99;
        state.w99 = state.w168 ^ state.w99;

        state.w174 = state.w63 & ~state.w174;
        state.w174 = state.w163 ^ state.w174;

        state.w82 = state.w63 & ~state.w82;
        state.w82 = state.w74 ^ state.w82;

        state.w111 = state.w63 & state.w111;
        state.w111 = state.w165 ^ state.w111;

        state.w182 = state.w63 & ~state.w182;
        state.w182 = state.w128 ^ state.w182;

        state.w64 = state.w63 & state.w64;
        state.w64 = state.w144 ^ state.w64;

        state.w154 = state.w52 ^ state.w154;
        state.w53 = state.w154 ^ state.w53;

        state.w49 = state.w140 & ~state.w49;
        state.w49 = state.w4 ^ state.w49;
        state.w49 = state.w12 & ~state.w49;
        state.w49 = state.w44 ^ state.w49;

        state.w97 = state.w140 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w97 = state.w12 & state.w97;
        state.w97 = state.w114 ^ state.w97;

        // w11 is refreshed from the w124-gated w97 and w49 terms; the following lines derive w11 &
        // w41, w11 & ~w41 and related terms and fold in w134, feeding w154 and w44.
        state.w114 = state.w124 & ~state.w97;
        state.w114 = state.w49 ^ state.w114;
        state.w11 = state.w114 ^ state.w11;
        state.w114 = state.w11 & ~state.w41;
        state.w114 = state.w41 ^ state.w114;

        state.w138 = state.w11 & state.w41;

        state.w44 = state.w11 & state.w41;
        state.w44 = state.w41 ^ state.w44;
        state.w154 = state.w44 & ~state.w134;
        state.w154 = state.w138 ^ state.w154;
        state.w44 = state.w44 & ~state.w134;

        state.w138 = state.w11 & ~state.w41;
        // w97 is redone as ((w97 & ~w124) ^ w49) ^ w123 from the w97 that fed w114, so it must
        // follow that read. The result, paired with w83, drives the w117-selected terms below.
        state.w97 = state.w97 & ~state.w124;
        state.w97 = state.w49 ^ state.w97;
        state.w97 = state.w97 ^ state.w123;
        state.w49 = state.w97 & ~state.w83;

        state.w52 = state.w49 | state.w83;
        state.w144 = state.w97 | state.w83;
        state.w128 = state.w67 | state.w144;
        state.w165 = state.w67 | state.w144;

        state.w74 = state.w97 ^ state.w83;
        state.w163 = state.w83 & state.w97;
        state.w168 = state.w83 & ~state.w97;
        state.w165 = state.w168 ^ state.w165;

        state.w181 = state.w83 & ~state.w168;

        // w132 is updated through the w123-masked w125 chain, then becomes the selector for a long
        // run mixing w30, w38, w36 and w187 masks.
        state.w166 = state.w33 & state.w91;
        state.w166 = state.w158 ^ state.w166;
        state.w125 = state.w166 ^ state.w125;
        state.w125 = state.w125 & ~state.w51;

        state.w125 = state.w184 ^ state.w125;
        state.w125 = state.w123 & state.w125;
        state.w125 = state.w185 ^ state.w125;
        state.w132 = state.w125 ^ state.w132;
        // w125 briefly holds w0 ^ w132 (new w132, incoming w0), read once by the w156 update
        // before w125 is reused; w0 is rewritten further down, so this read must stay above that.
        state.w125 = state.w0 ^ state.w132;

        state.w185 = state.w36 | state.w132;

        state.w184 = state.w132 & ~state.w48;
        state.w184 = state.w141 ^ state.w184;
        state.w184 = state.w30 | state.w184;

        state.w166 = state.w104 & ~state.w132;
        state.w166 = state.w187 ^ state.w166;
        state.w166 = state.w30 | state.w166;

        state.w156 = state.w132 & ~state.w156;
        state.w156 = state.w3 ^ state.w156;
        state.w184 = state.w156 ^ state.w184;

        state.w156 = state.w132 & state.w14;
        state.w156 = state.w18 ^ state.w156;
        state.w156 = state.w30 | state.w156;
        state.w156 = state.w125 ^ state.w156;

        state.w141 = state.w132 & ~state.w141;
        state.w141 = state.w48 ^ state.w141;
        state.w141 = state.w30 | state.w141;

        state.w48 = state.w132 & state.w104;
        state.w48 = state.w104 ^ state.w48;
        state.w125 = state.w48 & ~state.w30;
        state.w125 = state.w48 ^ state.w125;
        state.w125 = state.w125 | state.w38;

        state.w48 = state.w132 & ~state.w93;
        state.w18 = state.w108 & state.w48;
        state.w3 = state.w48 ^ state.w108;
        state.w3 = state.w3 & state.w36;
        state.w3 = state.w3 & ~state.w187;

        state.w158 = state.w48 & state.w36;

        state.w162 = state.w132 & ~state.w162;
        state.w162 = state.w137 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;

        // w112 is updated and w125 reused as w41 ^ w112; the block below builds many combinations
        // of w11, w41, w112 and w125, masked by w134, for the w117 and w161 stages.
        state.w125 = state.w17 ^ state.w125;
        state.w112 = state.w125 ^ state.w112;
        state.w125 = state.w41 ^ state.w112;

        state.w17 = state.w125 ^ state.w11;
        state.w17 = state.w17 | state.w134;
        state.w162 = state.w11 & ~state.w125;
        state.w137 = state.w11 & ~state.w125;
        state.w137 = state.w125 ^ state.w137;
        state.w137 = state.w137 | state.w134;
        state.w19 = state.w112 & ~state.w41;
        state.w138 = state.w19 ^ state.w138;
        state.w138 = state.w134 & state.w138;
        state.w138 = state.w114 ^ state.w138;
        state.w72 = state.w112 & ~state.w19;
        state.w72 = state.w11 & ~state.w72;
        state.w72 = state.w19 ^ state.w72;
        state.w72 = state.w72 | state.w134;
        state.w183 = state.w11 & state.w19;
        state.w183 = state.w183 & ~state.w134;
        state.w60 = state.w19 & ~state.w134;
        state.w60 = state.w11 ^ state.w60;
        state.w167 = state.w19 ^ state.w11;
        state.w122 = state.w167 | state.w134;
        state.w122 = state.w114 ^ state.w122;
        state.w114 = state.w11 & ~state.w19;
        state.w114 = state.w125 ^ state.w114;
        state.w125 = state.w114 | state.w134;
        state.w114 = state.w114 ^ state.w134;
        // w8 = w41 & ~w112 feeds w162 and w85 and is then overwritten several times, each
        // overwrite coming only after the previous value has been read.
        state.w8 = state.w41 & ~state.w112;
        state.w162 = state.w8 ^ state.w162;
        state.w44 = state.w162 ^ state.w44;
        state.w162 = state.w112 | state.w8;
        state.w85 = state.w11 & state.w162;
        state.w85 = state.w8 ^ state.w85;
        state.w179 = state.w134 & state.w162;
        state.w179 = state.w167 ^ state.w179;
        state.w167 = state.w11 & state.w162;
        state.w167 = state.w19 ^ state.w167;
        state.w167 = state.w167 ^ state.w134;
        state.w160 = state.w11 & state.w162;
        state.w160 = state.w112 ^ state.w160;
        state.w160 = state.w160 | state.w134;
        state.w8 = state.w11 & state.w8;
        state.w8 = state.w19 ^ state.w8;
        state.w160 = state.w8 ^ state.w160;
        state.w8 = state.w11 & state.w112;
        state.w72 = state.w8 ^ state.w72;
        state.w8 = state.w11 & state.w112;
        state.w19 = state.w41 & state.w112;
        state.w8 = state.w19 ^ state.w8;
        state.w137 = state.w8 ^ state.w137;
        state.w19 = state.w19 ^ state.w11;
        state.w125 = state.w19 ^ state.w125;
        state.w19 = state.w112 | state.w41;
        state.w19 = state.w11 & ~state.w19;
        state.w19 = state.w162 ^ state.w19;
        state.w19 = state.w19 & ~state.w134;
        state.w19 = state.w85 ^ state.w19;
        // The w132 selector resumes; w98 takes w93 ^ w132 only after the old w98 was consumed by
        // w96 just above.
        state.w96 = state.w132 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w96 & ~state.w30;
        state.w98 = state.w93 ^ state.w132;
        state.w158 = state.w98 ^ state.w158;
        state.w158 = state.w187 | state.w158;
        state.w85 = state.w108 & state.w132;
        state.w162 = state.w93 & state.w132;
        state.w85 = state.w162 ^ state.w85;
        state.w85 = state.w36 | state.w85;
        state.w8 = state.w108 & ~state.w162;
        state.w8 = state.w162 ^ state.w8;
        state.w8 = state.w8 & ~state.w187;

        state.w153 = state.w108 & ~state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w108 & ~state.w162;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w3 = state.w153 ^ state.w3;
        state.w3 = state.w140 | state.w3;

        state.w153 = state.w108 & state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w132 & ~state.w162;
        state.w133 = state.w108 & ~state.w133;
        state.w150 = state.w108 & state.w162;
        state.w150 = state.w36 | state.w150;
        state.w150 = state.w98 ^ state.w150;
        state.w8 = state.w150 ^ state.w8;
        state.w3 = state.w8 ^ state.w3;
        // w117 is updated and becomes the selector for this stretch; each pair ANDs a word with
        // w117 or ~w117 and merges it, with w67 used as an OR mask, to produce w14, w105, w44,
        // w122 and w52.
        state.w117 = state.w3 ^ state.w117;
        state.w52 = state.w117 & state.w52;
        state.w52 = state.w168 ^ state.w52;
        state.w52 = state.w67 | state.w52;
        state.w3 = state.w117 & ~state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w8 = state.w67 | state.w3;
        state.w150 = state.w117 & ~state.w168;
        state.w98 = state.w117 & state.w168;
        state.w98 = state.w83 ^ state.w98;
        state.w72 = state.w117 & state.w72;
        state.w72 = state.w125 ^ state.w72;
        state.w125 = state.w117 & state.w97;
        state.w125 = state.w74 ^ state.w125;
        state.w146 = state.w67 | state.w125;
        state.w126 = state.w67 | state.w125;
        state.w65 = state.w117 & state.w74;
        state.w128 = state.w65 ^ state.w128;
        state.w65 = state.w117 & state.w49;
        state.w143 = state.w117 & state.w97;
        state.w143 = state.w143 & ~state.w67;
        state.w143 = state.w98 ^ state.w143;
        state.w17 = state.w117 & ~state.w17;
        state.w17 = state.w60 ^ state.w17;
        state.w17 = state.w161 & state.w17;

        state.w49 = state.w49 ^ state.w117;
        state.w49 = state.w67 | state.w49;
        state.w49 = state.w3 ^ state.w49;
        state.w3 = state.w117 & state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w3 = state.w3 & ~state.w67;
        state.w60 = state.w67 & ~state.w117;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w97 ^ state.w168;
        state.w168 = state.w67 | state.w168;
        state.w98 = state.w117 & ~state.w97;
        state.w98 = state.w83 ^ state.w98;
        state.w90 = state.w98 & state.w67;
        state.w90 = state.w125 ^ state.w90;
        state.w126 = state.w98 ^ state.w126;
        state.w163 = state.w117 & state.w163;
        state.w163 = state.w144 ^ state.w163;
        state.w146 = state.w163 ^ state.w146;
        state.w163 = state.w117 & ~state.w83;
        state.w163 = state.w97 ^ state.w163;
        state.w168 = state.w163 ^ state.w168;
        state.w160 = state.w117 & ~state.w160;
        state.w160 = state.w19 ^ state.w160;
        state.w163 = state.w117 & ~state.w97;
        state.w163 = state.w144 ^ state.w163;
        state.w183 = state.w117 & ~state.w183;
        state.w183 = state.w114 ^ state.w183;
        state.w17 = state.w183 ^ state.w17;
        state.w14 = state.w17 ^ state.w14;
        state.w17 = state.w117 & ~state.w74;
        state.w17 = state.w181 ^ state.w17;
        state.w17 = state.w67 | state.w17;
        state.w17 = state.w163 ^ state.w17;
        state.w163 = state.w117 & state.w97;
        state.w163 = state.w97 ^ state.w163;
        state.w8 = state.w163 ^ state.w8;
        state.w167 = state.w167 | state.w117;
        state.w167 = state.w19 ^ state.w167;
        state.w137 = state.w117 & ~state.w137;
        state.w137 = state.w138 ^ state.w137;
        state.w137 = state.w137 & state.w161;
        state.w137 = state.w72 ^ state.w137;
        state.w105 = state.w137 ^ state.w105;
        state.w44 = state.w117 & state.w44;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w161 & ~state.w44;
        state.w44 = state.w160 ^ state.w44;
        // w44 receives its final XOR with w76, and the next line keeps its bitwise complement in
        // w160; a lane with w44 = 1 has w160 = 0.
        state.w44 = state.w44 ^ state.w76;

        state.w160 = ~state.w44;

        state.w122 = state.w117 & ~state.w122;
        state.w122 = state.w179 ^ state.w122;
        state.w122 = state.w161 & ~state.w122;
        state.w122 = state.w167 ^ state.w122;
        // Same shape for w122: XOR with w36, then its complement in w167. w36 is still the
        // incoming word here; it is first overwritten much further down.
        state.w122 = state.w122 ^ state.w36;

        state.w167 = ~state.w122;

        state.w74 = state.w74 ^ state.w117;
        state.w52 = state.w74 ^ state.w52;

        // The w132 selector resumes for w141, w147, w74 and w0; w0 is read as its stored value
        // before the line that gates it by ~w132.
        state.w147 = state.w132 & state.w147;
        state.w147 = state.w187 ^ state.w147;
        state.w141 = state.w147 ^ state.w141;
        state.w141 = state.w38 | state.w141;

        state.w147 = state.w108 & state.w132;
        state.w147 = state.w132 ^ state.w147;
        state.w147 = state.w147 & ~state.w36;
        state.w147 = state.w93 ^ state.w147;
        state.w147 = state.w187 | state.w147;

        state.w74 = state.w108 & ~state.w132;
        state.w74 = state.w74 & ~state.w36;

        // w0 is overwritten only after the earlier w0 ^ w132 read, and the result updates w51;
        // w141 and w166 then take w51 & ~w56 for two different later merges.
        state.w0 = state.w132 & ~state.w0;
        state.w0 = state.w27 ^ state.w0;
        state.w166 = state.w0 ^ state.w166;
        state.w141 = state.w166 ^ state.w141;
        state.w51 = state.w141 ^ state.w51;
        state.w141 = state.w51 & ~state.w56;
        state.w166 = state.w51 & ~state.w56;

        state.w73 = state.w132 & ~state.w73;
        state.w73 = state.w104 ^ state.w73;
        state.w73 = state.w73 & ~state.w30;
        state.w130 = state.w132 & ~state.w130;
        state.w130 = state.w57 ^ state.w130;
        state.w96 = state.w130 ^ state.w96;
        state.w96 = state.w96 & ~state.w38;
        state.w96 = state.w184 ^ state.w96;
        // w55 is updated and selects among the w63-gated pairs prepared above, producing the new
        // w124, w64, w86 and w10. w124 is read as a mask by many earlier lines, so this write must
        // stay below all of them.
        state.w55 = state.w96 ^ state.w55;
        state.w174 = state.w55 & ~state.w174;
        state.w174 = state.w182 ^ state.w174;
        state.w124 = state.w174 ^ state.w124;

        // w174, whose gated value has just been consumed into w124, is reused for ~w124; likewise
        // w82 and w178 below hold the complements of the new w64 and w86.
        state.w174 = ~state.w124;

        state.w64 = state.w55 & state.w64;
        state.w64 = state.w82 ^ state.w64;
        state.w64 = state.w64 ^ state.w187;

        state.w82 = ~state.w64;

        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w111 ^ state.w178;
        state.w86 = state.w178 ^ state.w86;

        state.w178 = ~state.w86;

        state.w99 = state.w55 & state.w99;
        state.w99 = state.w142 ^ state.w99;
        state.w10 = state.w99 ^ state.w10;

        // w99 briefly holds w132 ^ w108 for w85, then becomes w93 | w132, the mask for the w158,
        // w147 and w18 updates; it is narrowed by ~w132 only just before w36 reads it.
        state.w99 = state.w132 ^ state.w108;
        state.w85 = state.w99 ^ state.w85;
        state.w99 = state.w93 | state.w132;
        state.w142 = state.w108 & ~state.w99;
        state.w142 = state.w162 ^ state.w142;
        state.w162 = state.w108 & state.w99;
        state.w162 = state.w99 ^ state.w162;
        state.w162 = state.w36 | state.w162;
        state.w162 = state.w142 ^ state.w162;
        state.w18 = state.w99 ^ state.w18;
        state.w18 = state.w18 & ~state.w187;
        state.w18 = state.w162 ^ state.w18;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w93 ^ state.w162;
        state.w162 = state.w162 & ~state.w36;
        state.w162 = state.w180 ^ state.w162;
        state.w158 = state.w162 ^ state.w158;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w48 ^ state.w162;
        state.w162 = state.w162 & state.w36;
        state.w162 = state.w93 ^ state.w162;
        state.w147 = state.w162 ^ state.w147;
        state.w147 = state.w147 | state.w140;
        state.w147 = state.w18 ^ state.w147;
        // w5 is rewritten with the w140-masked w147 term. Every line from here on reads this new
        // w5, while all earlier lines saw the value from the XOR chain at the start.
        state.w5 = state.w147 ^ state.w5;
        // With the new w5, w84, w21, w51 and w56, this run precomputes many two- and three-word
        // combinations, some identical (w179 and w19 both start as w51 & ~w5), because each copy
        // is merged into a different word later.
        state.w147 = state.w5 & ~state.w84;
        state.w18 = state.w5 & ~state.w56;
        state.w162 = state.w5 & ~state.w18;

        state.w162 = state.w51 & ~state.w162;
        state.w166 = state.w18 ^ state.w166;
        state.w48 = state.w18 ^ state.w51;
        state.w180 = state.w51 & state.w18;
        state.w142 = state.w51 & state.w18;

        state.w111 = state.w5 & ~state.w84;
        state.w111 = state.w21 ^ state.w111;
        state.w182 = state.w5 & ~state.w21;
        state.w96 = state.w5 ^ state.w21;
        state.w184 = state.w84 | state.w96;
        state.w130 = state.w96 & ~state.w84;
        state.w57 = state.w84 | state.w96;
        state.w104 = state.w96 & ~state.w84;
        state.w0 = state.w51 & state.w5;
        state.w179 = state.w51 & ~state.w5;
        state.w154 = state.w84 | state.w5;

        state.w154 = state.w96 ^ state.w154;
        state.w96 = state.w21 | state.w5;
        state.w137 = state.w84 | state.w96;
        state.w96 = state.w96 & ~state.w21;
        state.w72 = state.w84 | state.w96;
        state.w137 = state.w96 ^ state.w137;
        state.w96 = state.w51 & state.w5;
        state.w138 = state.w51 & ~state.w5;
        state.w19 = state.w56 | state.w5;
        state.w163 = state.w19 ^ state.w51;
        state.w181 = state.w51 & ~state.w19;
        state.w181 = state.w56 ^ state.w181;
        state.w183 = state.w51 & ~state.w19;

        state.w141 = state.w19 ^ state.w141;
        state.w141 = state.w97 & ~state.w141;
        state.w19 = state.w51 & ~state.w5;
        state.w19 = state.w18 ^ state.w19;
        state.w114 = state.w5 & state.w21;
        state.w144 = state.w21 & ~state.w114;
        state.w184 = state.w144 ^ state.w184;
        state.w104 = state.w144 ^ state.w104;
        state.w98 = state.w84 | state.w144;
        state.w98 = state.w144 ^ state.w98;
        state.w139 = state.w114 ^ state.w139;
        // w114 is reassigned to w56 & ~w5 only after its w5 & w21 value has been folded into w139.
        state.w114 = state.w56 & ~state.w5;
        state.w144 = state.w51 & ~state.w114;
        state.w162 = state.w114 ^ state.w162;
        state.w96 = state.w114 ^ state.w96;
        state.w142 = state.w114 ^ state.w142;
        state.w125 = state.w114 | state.w5;
        state.w180 = state.w125 ^ state.w180;
        state.w144 = state.w125 ^ state.w144;
        state.w144 = state.w97 & state.w144;
        state.w125 = state.w51 & ~state.w114;
        state.w125 = state.w114 ^ state.w125;
        state.w70 = state.w51 & state.w114;
        state.w70 = state.w18 ^ state.w70;
        state.w138 = state.w114 ^ state.w138;
        state.w157 = state.w114 ^ state.w51;
        state.w88 = state.w51 & state.w5;
        state.w88 = state.w56 ^ state.w88;
        state.w87 = state.w56 ^ state.w5;
        state.w43 = state.w51 & state.w87;
        state.w43 = state.w56 ^ state.w43;
        state.w92 = state.w87 ^ state.w51;
        state.w179 = state.w87 ^ state.w179;
        state.w87 = state.w21 & ~state.w5;
        state.w147 = state.w87 ^ state.w147;
        state.w69 = state.w5 ^ state.w84;
        // w36 is overwritten here for the first time in this method, so every earlier read used
        // the incoming word; the new w36, built from w99, w133 and w153 and masked by w187 and
        // w140, goes into w115.
        state.w99 = state.w99 & ~state.w132;
        state.w36 = state.w36 | state.w99;
        state.w36 = state.w133 ^ state.w36;
        state.w36 = state.w36 & ~state.w187;
        state.w133 = state.w108 & ~state.w132;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w36 = state.w153 ^ state.w36;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w158 ^ state.w36;
        state.w115 = state.w36 ^ state.w115;
        // w36 is reused again as w89 & ~w115; the lines from here pair w89 with the new w115, and
        // w35 ends as w134 & ~(w89 & w115 & w112).
        state.w36 = state.w89 & ~state.w115;
        state.w158 = state.w89 ^ state.w115;
        state.w153 = state.w115 | state.w89;
        state.w133 = state.w89 & ~state.w115;
        state.w118 = state.w115 | state.w89;
        state.w109 = state.w89 & ~state.w115;
        state.w35 = state.w89 & ~state.w115;
        state.w35 = state.w89 ^ state.w35;
        state.w35 = state.w35 & state.w112;
        state.w35 = state.w134 & ~state.w35;
        // w29 is updated through the w132-gated w78 and w73 terms and becomes the selector for the
        // rest of the method.
        state.w78 = state.w132 & ~state.w78;
        state.w78 = state.w27 ^ state.w78;
        state.w73 = state.w78 ^ state.w73;
        state.w73 = state.w73 | state.w38;
        state.w73 = state.w156 ^ state.w73;
        state.w29 = state.w73 ^ state.w29;
        // Each term in this run is gated by w29, then by w45, and finally by w53, using the w71,
        // w172, w101 and w175 masks built from w7 and w37, and lands in w148, w110, w78, w102,
        // w27, w151, w172, w130 and w184.
        state.w73 = state.w71 & ~state.w29;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w45 | state.w73;
        state.w156 = state.w172 & ~state.w29;
        state.w156 = state.w172 ^ state.w156;
        state.w78 = state.w156 & ~state.w45;
        state.w182 = state.w182 & state.w29;
        state.w182 = state.w98 ^ state.w182;
        state.w182 = state.w37 & state.w182;
        state.w27 = state.w29 | state.w71;
        state.w27 = state.w7 ^ state.w27;
        state.w27 = state.w45 & ~state.w27;
        state.w130 = state.w29 & ~state.w130;
        state.w130 = state.w137 ^ state.w130;
        state.w137 = state.w101 & ~state.w29;
        state.w151 = state.w29 | state.w37;
        state.w151 = state.w37 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        state.w148 = state.w151 ^ state.w148;
        state.w148 = state.w53 & ~state.w148;
        state.w148 = state.w78 ^ state.w148;
        state.w151 = state.w151 & ~state.w45;
        state.w78 = state.w29 | state.w7;
        state.w110 = state.w45 & ~state.w78;
        state.w110 = state.w101 ^ state.w110;
        state.w110 = state.w53 & state.w110;
        state.w13 = state.w45 & ~state.w78;
        state.w13 = state.w137 ^ state.w13;
        state.w110 = state.w13 ^ state.w110;
        state.w78 = state.w45 & ~state.w78;
        state.w78 = state.w37 ^ state.w78;
        state.w78 = state.w53 & ~state.w78;
        state.w68 = state.w29 | state.w68;
        state.w68 = state.w71 ^ state.w68;
        state.w127 = state.w68 ^ state.w127;
        state.w78 = state.w127 ^ state.w78;
        // w127 is reused as w175 ^ w29 only after its w68-based value has been folded into w78 on
        // the line above.
        state.w127 = state.w175 ^ state.w29;
        state.w151 = state.w127 ^ state.w151;
        state.w184 = state.w184 & ~state.w29;
        state.w184 = state.w98 ^ state.w184;
        state.w184 = state.w37 & ~state.w184;
        state.w98 = state.w94 & ~state.w29;
        state.w98 = state.w172 ^ state.w98;
        state.w102 = state.w98 ^ state.w102;
        state.w102 = state.w53 & state.w102;
        state.w73 = state.w98 ^ state.w73;
        state.w94 = state.w94 & ~state.w29;
        state.w94 = state.w45 & ~state.w94;
        state.w94 = state.w127 ^ state.w94;
        state.w111 = state.w29 & state.w111;
        state.w111 = state.w69 ^ state.w111;
        state.w69 = state.w45 | state.w29;
        state.w102 = state.w69 ^ state.w102;
        state.w57 = state.w29 | state.w57;
        state.w57 = state.w87 ^ state.w57;
        state.w57 = state.w37 & state.w57;
        state.w57 = state.w111 ^ state.w57;
        state.w87 = state.w29 & state.w87;
        state.w87 = state.w72 ^ state.w87;
        state.w87 = state.w37 & ~state.w87;
        state.w87 = state.w130 ^ state.w87;
        state.w130 = state.w172 & ~state.w29;
        state.w130 = state.w175 ^ state.w130;
        state.w130 = state.w130 & ~state.w45;
        state.w130 = state.w156 ^ state.w130;
        state.w130 = state.w53 & ~state.w130;

        // w147 holds w87 ^ (w5 & ~w84), so gating it by w29 and adding w154 yields the final term
        // merged into w184.
        state.w147 = state.w29 & state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w184 = state.w147 ^ state.w184;

        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w139 ^ state.w104;
        state.w182 = state.w104 ^ state.w182;
        state.w104 = state.w71 & ~state.w29;
        state.w104 = state.w101 ^ state.w104;
        state.w104 = state.w104 & ~state.w45;
        state.w104 = state.w127 ^ state.w104;
        state.w130 = state.w104 ^ state.w130;
        // w175 is widened to w29 | w175 only here, after its earlier reads as w7 ^ w37 in the w127
        // and w130 lines.
        state.w175 = state.w29 | state.w175;
        state.w175 = state.w71 ^ state.w175;
        state.w27 = state.w175 ^ state.w27;
        state.w27 = state.w53 & ~state.w27;
        state.w27 = state.w151 ^ state.w27;
        state.w151 = state.w7 & ~state.w29;
        state.w151 = state.w7 ^ state.w151;
        state.w151 = state.w151 & ~state.w45;
        state.w151 = state.w29 ^ state.w151;
        state.w151 = state.w53 & state.w151;
        state.w151 = state.w73 ^ state.w151;
        state.w172 = state.w172 & ~state.w29;
        state.w172 = state.w172 & state.w45;
        state.w172 = state.w53 & ~state.w172;
        state.w172 = state.w94 ^ state.w172;

        // Closing block: w94 = w108 & (w93 & ~w132) with the w108 updated earlier in this method;
        // w185 and w74 are combined under the w187 and w140 masks and the result updates w23.
        state.w94 = state.w93 & ~state.w132;
        state.w94 = state.w108 & state.w94;
        state.w185 = state.w94 ^ state.w185;
        state.w185 = state.w187 | state.w185;
        state.w185 = state.w99 ^ state.w185;
        state.w185 = state.w185 & ~state.w140;
        state.w74 = state.w94 ^ state.w74;
        state.w74 = state.w187 | state.w74;
        state.w74 = state.w85 ^ state.w74;
        state.w185 = state.w74 ^ state.w185;
        state.w23 = state.w185 ^ state.w23;

        // Last write of the method: w91 narrows from w154 ^ w5 to w33 & ~(w154 ^ w5), after all of
        // this call's reads of w91.
        state.w91 = state.w33 & ~state.w91;

    }
}
