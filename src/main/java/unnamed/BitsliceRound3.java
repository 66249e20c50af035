/*
 * Performs one fixed round of bitwise mixing on a CipherState object that is passed in at
 * construction and then changed in place by applyRound. Every statement is a single AND, OR, XOR
 * or AND-NOT between two fields of that state, so each bit position is computed independently of
 * the others. Many fields serve two roles: some are read as inputs and later overwritten as
 * scratch values, while others are updated by XORing a newly built expression into their current
 * value. Because of this reuse the statements form one strict sequence, and moving or merging any
 * of them changes which value a later line reads. State carries over between calls, so each call
 * starts from whatever the previous round left behind.
 */
package unnamed;

/**
 * <p> One round of bitsliced boolean operations applied to the shared cipher state. </p>
 *
 */
final class BitsliceRound3 implements BlockTransform
{
   /**
    * Keeps the given reference rather than a copy, so applyRound changes the caller's object and
    * any other holder of the same reference sees the results; nothing here checks for null, so a
    * null argument surfaces later as a NullPointerException on the first field access in
    * applyRound.
    */
   BitsliceRound3(CipherState cipher)
   {
      cs = cipher;
   }

   /**
    * The result is the changed state, not a return value. Several fields are both read and
    * rewritten (F, for example, becomes aF ^ F), so a second call starts from different inputs and
    * does not reverse the first.
    */
   @Override
   public final void applyRound(byte[] input, byte[] output)
   {
      // Builds aF = bK ^ (ci & ~(aD ^ aF)) in three steps, reusing aF as its own scratch; the
      // incoming aF, aD and bK are consumed here, and each is overwritten below before it is read
      // as an input again.
      cs.aF = cs.aD ^ cs.aF;
      cs.aF = cs.ci & ~cs.aF;
      cs.aF = cs.bK ^ cs.aF;

      // F is updated by XOR, and every later use of F in this method sees the new value, so this
      // line must stay ahead of the block below that derives values from F.
      cs.F = cs.aF ^ cs.F;

      // From here aF and bK no longer hold their incoming values; bK now means al | F, which the
      // XOR that completes bX depends on.
      cs.aF = cs.p | cs.F;
      cs.bK = cs.al | cs.F;

      // aD is briefly F & al, and s keeps N & F & al until it is narrowed again by ad much further
      // down.
      cs.aD = cs.F & cs.al;
      cs.s = cs.N & cs.aD;

      // bX ends as bK ^ (N & ~bZ) with bZ = al ^ F; the same N & ~bZ is stored again in ce below,
      // so both start from equal masks but are consumed separately.
      cs.bZ = cs.al ^ cs.F;
      cs.bX = cs.N & ~cs.bZ;

      cs.bX = cs.bK ^ cs.bX;

      cs.W = cs.N & cs.bZ;

      // XORing bZ with N & bZ leaves bZ & ~N: with bZ = 1100 and N = 1010, N & bZ = 1000 and W
      // becomes 0100.
      cs.W = cs.bZ ^ cs.W;
      cs.ce = cs.N & ~cs.bZ;
      // aR, ag and cw take the XOR, N & ~F and N & F views of the current bZ and F; cw is then
      // folded with the al | F held in bK.
      cs.aR = cs.bZ ^ cs.N;
      cs.ag = cs.N & ~cs.F;
      cs.cw = cs.N & cs.F;

      cs.cw = cs.bK ^ cs.cw;

      // bK is reused again, now as (F & al) ^ (N & F), reading the aD set above before aD itself
      // is replaced on the next statement.
      cs.bK = cs.N & cs.F;

      cs.bK = cs.aD ^ cs.bK;

      // aD now holds F & p and keeps it until it is masked by the updated h further down; nothing
      // in between writes aD.
      cs.aD = cs.F & cs.p;
      // cx = al & ~F, so cz = cx | F equals al | F; cA then becomes cx ^ (N & cz).
      cs.cx = cs.al & ~cs.F;
      cs.cy = cs.N & ~cs.cx;
      cs.cz = cs.cx | cs.F;
      cs.cA = cs.N & cs.cz;

      cs.cA = cs.cx ^ cs.cA;

      // bR absorbs cz by XOR before cz is narrowed to N & cz and XORed with bZ, so bR receives the
      // unnarrowed cz.
      cs.bR = cs.cz ^ cs.bR;
      cs.cz = cs.N & cs.cz;
      cs.cz = cs.bZ ^ cs.cz;

      // cx is narrowed to N & ~cx only after its last use as al & ~F, and bZ is rebuilt as al ^ (N
      // & F) once its old value has been consumed by cz.
      cs.cx = cs.N & ~cs.cx;
      cs.bZ = cs.N & cs.F;

      cs.bZ = cs.al ^ cs.bZ;

      cs.cB = cs.N & ~cs.F;
      // cC = F & ~al, so cD = F & ~cC reduces to F & al; cy and aH each take that value by XOR.
      cs.cC = cs.F & ~cs.al;
      cs.cD = cs.F & ~cs.cC;

      cs.cy = cs.cD ^ cs.cy;

      cs.aH = cs.cD ^ cs.aH;

      // cD is rebuilt as cC ^ (N & ~cC), which equals cC | N because the two parts share no set
      // bits: cC = 0011 and N = 0110 give N & ~cC = 0100 and cD = 0111.
      cs.cD = cs.N & ~cs.cC;
      cs.cD = cs.cC ^ cs.cD;
      // cB becomes cC ^ (N & ~F), using the N & ~F stored in cB above, and cE ends as F ^ (N &
      // ~cC).
      cs.cB = cs.cC ^ cs.cB;
      cs.cE = cs.N & ~cs.cC;

      cs.cE = cs.F ^ cs.cE;

      // cF = cC ^ N is the last value derived from F at this stage; the method then turns to the
      // bP chain, whose results reach L and aL.
      cs.cF = cs.cC ^ cs.N;
      // bP absorbs y, and the updated bP drives three chains: cG into bd and then L, bq into aL,
      // and z into aZ, which is folded back into bq.
      cs.bP = cs.y ^ cs.bP;
      cs.cG = cs.bP & cs.bT;

      cs.cG = cs.ak ^ cs.cG;

      cs.cG = cs.O & ~cs.cG;
      cs.cG = cs.co ^ cs.cG;
      cs.bd = cs.cG ^ cs.bd;
      cs.L = cs.bd ^ cs.L;
      cs.bq = cs.bP ^ cs.bq;
      cs.bq = cs.O & ~cs.bq;

      cs.bq = cs.az ^ cs.bq;

      // bq is cleared wherever G is set before aZ is XORed in, so the order of this AND-NOT and
      // that XOR decides which bits G can mask.
      cs.bq = cs.bq & ~cs.G;
      cs.z = cs.bP ^ cs.z;
      cs.aZ = cs.z ^ cs.aZ;

      cs.bq = cs.aZ ^ cs.bq;

      cs.aL = cs.bq ^ cs.aL;
      // a is narrowed by the incoming bz and kept; this narrowed a is read again by the t chain
      // and by at before a is overwritten as scratch.
      cs.a = cs.a & ~cs.bz;

      cs.cn = cs.a ^ cs.cn;

      cs.bf = cs.cn ^ cs.bf;
      cs.bf = cs.ax & ~cs.bf;
      cs.bf = cs.q ^ cs.bf;
      // Q is updated here, and many of the following values are built as Q & x or Q & ~x before
      // being combined, so all of them read this new Q.
      cs.Q = cs.bf ^ cs.Q;
      cs.bf = cs.bW ^ cs.Q;
      cs.aC = cs.Q & ~cs.aC;
      cs.bL = cs.Q & cs.bL;
      cs.bL = cs.bV ^ cs.bL;
      // bL = A & ~(bV ^ (Q & bL)); the old bV is read here before bV is replaced on the next
      // statement, so these two cannot swap.
      cs.bL = cs.A & ~cs.bL;
      cs.bV = cs.Q & ~cs.I;
      cs.bV = cs.n ^ cs.bV;
      cs.bV = cs.A & cs.bV;
      cs.n = cs.Q & cs.Y;
      cs.n = cs.ah ^ cs.n;
      cs.bO = cs.Q & cs.bO;
      cs.bO = cs.A & cs.bO;

      cs.bO = cs.aC ^ cs.bO;

      // OR-ing with bu forces those bit positions to 1 in bO; the result is later XORed with B
      // before it updates v.
      cs.bO = cs.bu | cs.bO;
      cs.aA = cs.Q & cs.aA;
      cs.aA = cs.bI ^ cs.aA;
      cs.B = cs.Q & cs.B;
      cs.B = cs.A & ~cs.B;
      // cj is built in five steps and finally ORed with bu, then joined with bL so that both reach
      // h.
      cs.cj = cs.Q & ~cs.cj;
      cs.cj = cs.bW ^ cs.cj;
      cs.cj = cs.A & ~cs.cj;
      cs.cj = cs.aA ^ cs.cj;
      cs.cj = cs.bu | cs.cj;
      cs.aa = cs.Q & ~cs.aa;
      cs.aa = cs.bH ^ cs.aa;
      cs.bL = cs.aa ^ cs.bL;
      cs.cj = cs.bL ^ cs.cj;
      cs.h = cs.cj ^ cs.h;

      // aD becomes h & ~(F & p), reading the h just updated and the F & p stored earlier; placing
      // it before the h update would read the old h.
      cs.aD = cs.h & ~cs.aD;

      // These are the two-input combinations of the new h with L: cj = h & ~L, aa = (L | h) & ~L
      // (the same bits as cj), bH = h & L and aA = L & ~h.
      cs.cj = cs.h & ~cs.L;
      cs.bL = cs.L | cs.h;
      cs.aa = cs.bL & ~cs.L;
      cs.bH = cs.h & cs.L;
      cs.aA = cs.L & ~cs.h;
      // The aB, bg and n chains meet in bV, which is ORed with bu and then XORed into V.
      cs.aB = cs.Q & cs.aB;
      cs.aB = cs.bc ^ cs.aB;
      cs.bV = cs.aB ^ cs.bV;
      cs.bV = cs.bu | cs.bV;
      cs.bg = cs.Q & ~cs.bg;
      cs.bg = cs.bm ^ cs.bg;
      cs.bg = cs.A & cs.bg;
      cs.bg = cs.n ^ cs.bg;
      cs.bV = cs.bg ^ cs.bV;
      cs.V = cs.bV ^ cs.V;
      // aH, which already holds the F & al bits from above, is now masked by the new V and is
      // completed later once ad exists.
      cs.aH = cs.V & ~cs.aH;
      cs.ck = cs.Q & cs.ck;
      cs.ck = cs.J ^ cs.ck;
      cs.ck = cs.A & cs.ck;
      cs.ck = cs.bf ^ cs.ck;
      cs.bM = cs.Q & ~cs.bM;
      cs.bM = cs.bo ^ cs.bM;

      cs.av = cs.Q & ~cs.av;

      cs.av = cs.ar ^ cs.av;

      cs.av = cs.A & ~cs.av;
      cs.av = cs.bM ^ cs.av;
      cs.av = cs.av & ~cs.bu;
      cs.av = cs.ck ^ cs.av;

      // cf is updated by XOR and av immediately becomes cf | bE as scratch, so the av built above
      // survives only inside cf.
      cs.cf = cs.av ^ cs.cf;
      cs.av = cs.cf | cs.bE;
      // d = bI ^ (d & ~Q) feeds B, and B feeds bO, which finally updates v.
      cs.d = cs.d & ~cs.Q;
      cs.d = cs.bI ^ cs.d;
      cs.B = cs.d ^ cs.B;
      cs.bO = cs.B ^ cs.bO;
      cs.v = cs.bO ^ cs.v;
      // t uses the narrowed a from above: t = bB ^ (bn & ~(t & ~a)), which then flows into by and
      // M.
      cs.t = cs.t & ~cs.a;
      cs.t = cs.bn & ~cs.t;
      cs.t = cs.bB ^ cs.t;
      cs.by = cs.t ^ cs.by;
      // M is updated here and drives the long block that follows, where many values are M combined
      // with one other field before being folded in; all of them read this new M.
      cs.M = cs.by ^ cs.M;
      cs.by = cs.M & ~cs.ao;
      cs.by = cs.R ^ cs.by;
      // t = by & ~ac must be taken before by = ac | by, because the second statement overwrites
      // by.
      cs.t = cs.by & ~cs.ac;
      cs.by = cs.ac | cs.by;

      // bB keeps cb ^ M for several later uses, in bO, bh and aq, and is not rewritten until after
      // aq reads it.
      cs.bB = cs.cb ^ cs.M;
      cs.bO = cs.bB & ~cs.ac;

      cs.bh = cs.bB ^ cs.bh;
      cs.B = cs.bv ^ cs.M;
      cs.B = cs.B & ~cs.ac;
      cs.d = cs.M & cs.ci;
      cs.d = cs.R ^ cs.d;
      cs.aK = cs.aK | cs.M;
      cs.aK = cs.r ^ cs.aK;
      cs.bN = cs.M | cs.bN;
      cs.bN = cs.ba ^ cs.bN;
      cs.bN = cs.bC | cs.bN;
      cs.ba = cs.af ^ cs.M;
      cs.aW = cs.ba ^ cs.aW;
      cs.ba = cs.M & ~cs.ci;
      cs.ba = cs.cb ^ cs.ba;
      cs.aM = cs.aM | cs.M;
      cs.aM = cs.aS ^ cs.aM;
      // r = bC | aq | M is a scratch term later XORed with M & bw and masked by ae.
      cs.r = cs.aq | cs.M;
      cs.r = cs.bC | cs.r;
      cs.bI = cs.M & cs.R;
      cs.ck = cs.bI & ~cs.ac;
      cs.bM = cs.M & cs.E;
      cs.bM = cs.E ^ cs.bM;
      cs.bO = cs.bM ^ cs.bO;
      cs.bM = cs.M & ~cs.aN;
      cs.bM = cs.R ^ cs.bM;
      cs.t = cs.bM ^ cs.t;
      // OR-ing ay into t here, and likewise into B and by below, forces those bit positions to 1
      // before the final XORs.
      cs.t = cs.ay | cs.t;
      cs.bQ = cs.M & cs.bQ;
      cs.bQ = cs.bw ^ cs.bQ;
      cs.bM = cs.bD & ~cs.M;
      cs.bM = cs.aO ^ cs.bM;
      cs.bM = cs.bM & ~cs.bC;
      cs.bM = cs.bj ^ cs.bM;
      cs.bM = cs.ae & ~cs.bM;
      cs.bM = cs.aW ^ cs.bM;

      // bi absorbs the finished bM chain; bM is then free and is reused as M & E & ~ac.
      cs.bi = cs.bM ^ cs.bi;

      cs.bM = cs.M & cs.E;
      cs.bM = cs.bM & ~cs.ac;
      cs.aW = cs.M & ~cs.E;
      cs.aW = cs.R ^ cs.aW;
      cs.aW = cs.aW & ~cs.ac;
      cs.aW = cs.ba ^ cs.aW;
      cs.aW = cs.aW & ~cs.ay;
      cs.aW = cs.d ^ cs.aW;
      // aW is ORed with U, so positions where U is set stay 1 until aW is combined with t and
      // XORed into j.
      cs.aW = cs.U | cs.aW;
      cs.d = cs.M & cs.bw;
      cs.r = cs.d ^ cs.r;
      cs.r = cs.ae & cs.r;
      cs.d = cs.M & ~cs.ci;
      cs.d = cs.bJ ^ cs.d;
      cs.ba = cs.ac | cs.d;
      cs.bM = cs.d ^ cs.bM;
      cs.bU = cs.bU | cs.M;
      cs.bU = cs.aJ ^ cs.bU;
      cs.bU = cs.bU & ~cs.bC;
      cs.bU = cs.aK ^ cs.bU;
      cs.aK = cs.M & cs.ci;
      cs.aK = cs.bJ ^ cs.aK;
      cs.B = cs.aK ^ cs.B;
      cs.B = cs.ay | cs.B;
      cs.B = cs.bO ^ cs.B;
      cs.B = cs.B | cs.U;
      cs.bO = cs.M & cs.cb;
      cs.bO = cs.bJ ^ cs.bO;
      cs.an = cs.M & cs.an;
      cs.an = cs.as ^ cs.an;
      cs.bN = cs.an ^ cs.bN;
      cs.an = cs.M & ~cs.bJ;
      cs.an = cs.cb ^ cs.an;
      cs.bS = cs.an ^ cs.bS;
      cs.ck = cs.an ^ cs.ck;
      cs.ck = cs.ck & ~cs.ay;
      cs.af = cs.af | cs.M;
      cs.af = cs.as ^ cs.af;
      cs.af = cs.bC | cs.af;
      cs.af = cs.aM ^ cs.af;
      cs.af = cs.ae & cs.af;
      cs.af = cs.bN ^ cs.af;
      // Z absorbs the af chain; af is then rebuilt as aN ^ (M & E), reading the old aN before aN
      // is overwritten from this new af.
      cs.Z = cs.af ^ cs.Z;
      cs.af = cs.M & cs.E;
      cs.af = cs.aN ^ cs.af;
      cs.aN = cs.ac & ~cs.af;
      cs.aN = cs.an ^ cs.aN;
      cs.aN = cs.aN & ~cs.ay;
      cs.aN = cs.bM ^ cs.aN;
      cs.aN = cs.U | cs.aN;
      cs.af = cs.ac | cs.af;
      cs.af = cs.bI ^ cs.af;
      cs.af = cs.ay | cs.af;
      cs.af = cs.bS ^ cs.af;
      cs.af = cs.af & ~cs.U;
      cs.bS = cs.M & ~cs.ao;
      cs.bS = cs.ac | cs.bS;
      cs.bS = cs.bO ^ cs.bS;

      cs.t = cs.bS ^ cs.t;

      cs.aW = cs.t ^ cs.aW;
      // j is updated from the t, bS and aW chains; bS and bI below both become bE & ~j.
      cs.j = cs.aW ^ cs.j;
      cs.aW = cs.j ^ cs.bE;
      cs.t = cs.aW & ~cs.al;
      cs.bS = cs.bE & ~cs.j;
      cs.bO = cs.bS & cs.al;
      cs.bI = cs.bE & ~cs.j;
      // bM = j ^ (bE & j) leaves j & ~bE: j = 1010 and bE = 0110 give bE & j = 0010 and bM = 1000.
      cs.bM = cs.bE & cs.j;
      cs.bM = cs.j ^ cs.bM;
      cs.t = cs.bM ^ cs.t;
      // t ends as aL & ~t and is not written again until the chain that updates E.
      cs.t = cs.aL & ~cs.t;
      cs.bD = cs.M & ~cs.bD;
      cs.bD = cs.bw ^ cs.bD;
      cs.bD = cs.bC | cs.bD;
      cs.bD = cs.bQ ^ cs.bD;
      cs.bD = cs.ae & ~cs.bD;
      cs.bD = cs.bU ^ cs.bD;
      // ad is updated and selects in the next block, which revisits the F-derived values prepared
      // at the start (bK, cx, cy, cC, cB, cE, cF) and combines them with V and aL.
      cs.ad = cs.bD ^ cs.ad;

      cs.bK = cs.bK & cs.ad;

      cs.bK = cs.bX ^ cs.bK;

      cs.bK = cs.V & ~cs.bK;

      cs.cx = cs.ad | cs.cx;

      cs.cx = cs.bX ^ cs.cx;

      cs.aH = cs.cx ^ cs.aH;
      cs.ag = cs.ag & ~cs.ad;
      cs.ag = cs.bR ^ cs.ag;
      cs.ag = cs.V & cs.ag;
      cs.cx = cs.cy & cs.ad;

      cs.cx = cs.ce ^ cs.cx;

      cs.bK = cs.cx ^ cs.bK;
      cs.bK = cs.aL & ~cs.bK;
      cs.bK = cs.aH ^ cs.bK;
      // aI absorbs this chain; bK is then free and is reused as al ^ (ad & bR).
      cs.aI = cs.bK ^ cs.aI;
      cs.bK = cs.ad & cs.bR;
      cs.bK = cs.al ^ cs.bK;
      cs.cF = cs.ad & ~cs.cF;
      cs.cF = cs.i ^ cs.cF;
      cs.cF = cs.V & ~cs.cF;

      cs.cC = cs.cC & cs.ad;

      cs.cC = cs.cA ^ cs.cC;

      cs.cC = cs.V & ~cs.cC;
      cs.cC = cs.bK ^ cs.cC;
      cs.bK = cs.cB & cs.ad;

      cs.bK = cs.cD ^ cs.bK;

      cs.bK = cs.V & cs.bK;
      cs.cD = cs.ad | cs.al;
      cs.cD = cs.aR ^ cs.cD;
      cs.cA = cs.ad & ~cs.aR;
      cs.cA = cs.bZ ^ cs.cA;
      cs.cA = cs.V & cs.cA;

      cs.cA = cs.cD ^ cs.cA;

      cs.cE = cs.cE & ~cs.ad;
      cs.cE = cs.bR ^ cs.cE;
      cs.cy = cs.ad & ~cs.cy;
      cs.cy = cs.al ^ cs.cy;

      cs.cF = cs.cy ^ cs.cF;

      cs.cF = cs.aL & ~cs.cF;
      cs.cF = cs.cA ^ cs.cF;
      // ae is XORed in with its incoming value, because ae is not written until much later in the
      // method.
      cs.cF = cs.cF ^ cs.ae;
      cs.cw = cs.ad & ~cs.cw;
      cs.cw = cs.aR ^ cs.cw;
      cs.ag = cs.cw ^ cs.ag;
      cs.s = cs.s & cs.ad;
      cs.s = cs.W ^ cs.s;
      cs.bK = cs.s ^ cs.bK;
      cs.bK = cs.aL & ~cs.bK;

      cs.bK = cs.cC ^ cs.bK;

      // k absorbs the bK chain and bu absorbs cB; earlier masks by bu used its incoming value,
      // while later ones, such as those that build aw and the A-based terms, read this update.
      cs.k = cs.bK ^ cs.k;
      cs.cB = cs.cB & cs.ad;
      cs.cB = cs.cz ^ cs.cB;
      cs.cB = cs.V & ~cs.cB;
      cs.cB = cs.cE ^ cs.cB;
      cs.cB = cs.aL & cs.cB;
      cs.cB = cs.ag ^ cs.cB;
      cs.bu = cs.cB ^ cs.bu;
      cs.aS = cs.M & ~cs.aS;
      cs.aS = cs.aq ^ cs.aS;
      cs.aS = cs.aS & ~cs.bC;
      cs.aq = cs.M & ~cs.E;
      cs.aq = cs.bJ ^ cs.aq;
      cs.aq = cs.aq & cs.ac;
      cs.aq = cs.bB ^ cs.aq;
      cs.bB = cs.M & ~cs.ci;
      cs.bB = cs.bv ^ cs.bB;
      cs.ba = cs.bB ^ cs.ba;
      cs.ck = cs.ba ^ cs.ck;
      cs.af = cs.ck ^ cs.af;
      // bz is updated here; a was masked with the incoming bz near the top, whereas the bn-based
      // lines further down read this new bz.
      cs.bz = cs.af ^ cs.bz;
      cs.bv = cs.M & cs.bv;
      cs.bv = cs.E ^ cs.bv;
      cs.bv = cs.ac | cs.bv;
      cs.bv = cs.d ^ cs.bv;
      cs.bv = cs.bv & ~cs.ay;
      cs.bv = cs.aq ^ cs.bv;
      cs.aN = cs.bv ^ cs.aN;
      // br is updated, and aN and bv are immediately reused as br | H and bY & ~br.
      cs.br = cs.aN ^ cs.br;
      cs.aN = cs.br | cs.H;
      cs.bv = cs.bY & ~cs.br;
      cs.ao = cs.M & ~cs.ao;
      cs.ao = cs.bx ^ cs.ao;
      cs.by = cs.ao ^ cs.by;
      cs.by = cs.ay | cs.by;
      cs.by = cs.bh ^ cs.by;
      cs.B = cs.by ^ cs.B;
      // aj is updated, and the run below derives many masks from aj with h, L, F, p and bH, so
      // none of them may move above this line.
      cs.aj = cs.B ^ cs.aj;
      cs.B = cs.aj & ~cs.h;
      cs.by = cs.aj & cs.h;
      cs.by = cs.L ^ cs.by;
      cs.bh = cs.aj & cs.bH;
      cs.ao = cs.aj & cs.h;
      cs.ao = cs.bL ^ cs.ao;
      cs.bx = cs.F & ~cs.aj;
      cs.aq = cs.aj & ~cs.p;
      cs.d = cs.aj & cs.aA;
      cs.d = cs.bH ^ cs.d;
      cs.af = cs.aj & ~cs.h;
      cs.af = cs.bH ^ cs.af;
      cs.ck = cs.aj & ~cs.L;
      cs.ck = cs.bL ^ cs.ck;
      cs.ba = cs.aa ^ cs.aj;
      // With bB = aj | F, bJ = bB & ~F equals aj & ~F, and cz = F & ~(aj & F) equals F & ~aj.
      cs.bB = cs.aj | cs.F;
      cs.bJ = cs.bB & ~cs.F;
      cs.cB = cs.p | cs.bB;
      cs.ag = cs.bB & ~cs.p;
      cs.cE = cs.aj & cs.F;
      cs.cz = cs.F & ~cs.cE;
      cs.bK = cs.cz & ~cs.p;
      cs.cC = cs.p | cs.cz;
      cs.s = cs.bL ^ cs.aj;
      cs.W = cs.aj & cs.h;
      cs.cw = cs.aj ^ cs.F;
      cs.aR = cs.aj & ~cs.bH;
      cs.aR = cs.h ^ cs.aR;
      cs.aa = cs.aj & ~cs.aa;
      cs.aa = cs.L ^ cs.aa;
      cs.cA = cs.aj & cs.aA;
      cs.cA = cs.h ^ cs.cA;
      cs.cy = cs.aj & ~cs.F;
      cs.cy = cs.cy & ~cs.p;
      cs.bR = cs.aj & cs.cj;
      cs.bR = cs.bH ^ cs.bR;
      cs.cD = cs.aj & cs.h;
      cs.cD = cs.bH ^ cs.cD;
      // bH is rewritten only after its last read as h & L in the aj-based masks above.
      cs.bH = cs.M & ~cs.E;
      cs.bH = cs.bj ^ cs.bH;
      cs.aS = cs.bH ^ cs.aS;
      cs.r = cs.aS ^ cs.r;
      // D is updated from the r chain; the block below masks the aj-based values with D, ab and T
      // and folds the results into c, cd and e.
      cs.D = cs.r ^ cs.D;
      cs.r = cs.D & ~cs.h;
      cs.r = cs.by ^ cs.r;
      cs.cA = cs.cA & ~cs.D;
      cs.cA = cs.s ^ cs.cA;
      cs.s = cs.bh & ~cs.D;
      cs.s = cs.L ^ cs.s;
      cs.s = cs.s & ~cs.ab;
      cs.bR = cs.bR & ~cs.D;
      cs.bR = cs.W ^ cs.bR;
      cs.bL = cs.bL | cs.D;
      cs.bL = cs.ao ^ cs.bL;
      cs.bL = cs.bL & ~cs.ab;
      cs.ao = cs.cD & ~cs.D;
      cs.ao = cs.aA ^ cs.ao;
      cs.ao = cs.ao & ~cs.ab;
      cs.aA = cs.cj & ~cs.D;
      cs.aA = cs.cD ^ cs.aA;
      cs.aA = cs.aA & ~cs.ab;
      cs.aA = cs.bR ^ cs.aA;
      cs.aA = cs.T & ~cs.aA;
      cs.bR = cs.D & ~cs.h;
      cs.bR = cs.cj ^ cs.bR;
      cs.cj = cs.d & ~cs.D;
      cs.cj = cs.aa ^ cs.cj;
      cs.ao = cs.cj ^ cs.ao;
      cs.ao = cs.T & ~cs.ao;
      cs.cj = cs.v & ~cs.D;
      cs.aa = cs.D | cs.ba;
      cs.aa = cs.aa & ~cs.ab;
      cs.ck = cs.ck | cs.D;
      cs.ck = cs.af ^ cs.ck;
      cs.ck = cs.ab | cs.ck;
      cs.ck = cs.r ^ cs.ck;
      cs.aA = cs.ck ^ cs.aA;
      cs.c = cs.aA ^ cs.c;
      cs.aA = cs.D & cs.B;
      cs.aA = cs.aA & ~cs.ab;
      cs.aA = cs.bR ^ cs.aA;
      cs.aA = cs.T & ~cs.aA;
      cs.bR = cs.aR & ~cs.D;
      cs.bR = cs.by ^ cs.bR;
      cs.aa = cs.bR ^ cs.aa;
      cs.ao = cs.aa ^ cs.ao;
      cs.cd = cs.ao ^ cs.cd;
      cs.bh = cs.D & ~cs.bh;
      cs.bh = cs.aR ^ cs.bh;
      cs.s = cs.bh ^ cs.s;
      cs.ba = cs.D & ~cs.ba;
      cs.ba = cs.by ^ cs.ba;
      cs.bL = cs.ba ^ cs.bL;
      cs.bL = cs.T & ~cs.bL;
      cs.bL = cs.s ^ cs.bL;
      cs.e = cs.bL ^ cs.e;
      cs.B = cs.D & cs.B;
      cs.B = cs.d ^ cs.B;
      cs.B = cs.ab | cs.B;
      cs.B = cs.cA ^ cs.B;

      cs.aA = cs.B ^ cs.aA;

      // w is updated, and these are its combinations with cF: aA = cF | w, B = cF ^ w, cA = cF &
      // ~w, d = cA | w (the same bits as aA), bL = w & ~cF, and s = w & ~bL, which equals ba = w &
      // cF.
      cs.w = cs.aA ^ cs.w;
      cs.aA = cs.cF | cs.w;
      cs.B = cs.cF ^ cs.w;
      cs.cA = cs.cF & ~cs.w;
      cs.d = cs.cA | cs.w;
      cs.bL = cs.w & ~cs.cF;
      cs.s = cs.w & ~cs.bL;
      cs.ba = cs.w & cs.cF;
      // at absorbs the narrowed a, and bk, built through the incoming bn and aQ, reaches S through
      // aY; the lines below derive masks from S, bC and bs.
      cs.at = cs.a ^ cs.at;
      cs.bk = cs.at ^ cs.bk;
      cs.bk = cs.bn & ~cs.bk;
      cs.bk = cs.aQ ^ cs.bk;

      cs.aY = cs.bk ^ cs.aY;

      cs.S = cs.aY ^ cs.S;
      cs.aY = cs.S & ~cs.bC;
      cs.bk = cs.aY & ~cs.bs;
      cs.aY = cs.aY & ~cs.bs;
      cs.aQ = cs.bC | cs.S;
      cs.at = cs.bs | cs.aQ;

      // aQ ^ (bs | aQ) leaves bs & ~aQ in at.
      cs.at = cs.aQ ^ cs.at;

      cs.aE = cs.at ^ cs.aE;
      cs.aE = cs.K | cs.aE;
      cs.at = cs.aQ & ~cs.bC;
      cs.at = cs.bs | cs.at;

      cs.aY = cs.aQ ^ cs.aY;

      cs.aY = cs.ae & ~cs.aY;
      cs.aY = cs.bC ^ cs.aY;

      cs.cg = cs.aY ^ cs.cg;

      cs.cg = cs.be | cs.cg;

      // aY is rebuilt as bC & ~S only after its previous chain has been folded into cg.
      cs.aY = cs.bC & ~cs.S;
      cs.aV = cs.aY ^ cs.aV;
      cs.aV = cs.ae & cs.aV;
      cs.aE = cs.aV ^ cs.aE;
      cs.aE = cs.aE & ~cs.be;
      cs.aV = cs.aY & ~cs.bs;
      cs.aV = cs.aV & ~cs.ae;
      cs.aV = cs.K | cs.aV;
      cs.aY = cs.aY & ~cs.bs;

      cs.aY = cs.aQ ^ cs.aY;

      cs.aX = cs.aY ^ cs.aX;
      cs.aX = cs.K | cs.aX;
      // aY becomes S ^ bC and keeps that value until bs is rebuilt from it much further down.
      cs.aY = cs.S ^ cs.bC;
      cs.a = cs.bs | cs.aY;

      cs.a = cs.aQ ^ cs.a;

      cs.by = cs.ae & ~cs.a;
      cs.bk = cs.aY ^ cs.bk;
      cs.bk = cs.ae | cs.bk;
      cs.bh = cs.S & cs.bC;
      cs.au = cs.bh ^ cs.au;
      cs.au = cs.K | cs.au;
      cs.aR = cs.bh & ~cs.bs;

      cs.aR = cs.aQ ^ cs.aR;

      cs.aR = cs.K | cs.aR;
      cs.ao = cs.bs | cs.bh;
      cs.ao = cs.bh ^ cs.ao;
      cs.ch = cs.ao ^ cs.ch;
      cs.ch = cs.K | cs.ch;
      cs.ao = cs.bh & cs.ae;
      cs.aa = cs.bs | cs.bh;
      cs.aa = cs.aY ^ cs.aa;
      cs.ao = cs.aa ^ cs.ao;
      cs.aV = cs.ao ^ cs.aV;
      cs.ao = cs.bC & ~cs.bh;
      cs.aa = cs.bs | cs.ao;
      cs.aa = cs.ae & ~cs.aa;
      cs.bR = cs.bs | cs.ao;

      cs.bR = cs.aQ ^ cs.bR;

      cs.aa = cs.bR ^ cs.aa;
      cs.aR = cs.aa ^ cs.aR;
      cs.aR = cs.aR & ~cs.be;
      cs.at = cs.ao ^ cs.at;
      cs.ca = cs.at ^ cs.ca;
      cs.au = cs.ca ^ cs.au;
      cs.cg = cs.au ^ cs.cg;
      // x is updated and drives the next block, which combines it with aj-derived masks (cE, bB,
      // cw, bx) and with p, h and N.
      cs.x = cs.cg ^ cs.x;
      cs.cg = cs.bJ ^ cs.x;
      cs.au = cs.p | cs.cg;
      cs.ca = cs.cg & cs.p;
      cs.ca = cs.cg ^ cs.ca;
      cs.ca = cs.h & ~cs.ca;
      cs.cg = cs.x & ~cs.cE;
      cs.cg = cs.bB ^ cs.cg;
      cs.aq = cs.cg ^ cs.aq;
      cs.aq = cs.h & ~cs.aq;
      cs.ao = cs.x & cs.cw;
      cs.ao = cs.bB ^ cs.ao;
      cs.ao = cs.p | cs.ao;
      cs.aa = cs.x & ~cs.bB;
      cs.aa = cs.bx ^ cs.aa;
      cs.au = cs.aa ^ cs.au;
      cs.au = cs.h & ~cs.au;
      cs.aa = cs.x & cs.aj;
      cs.ao = cs.aa ^ cs.ao;
      cs.au = cs.ao ^ cs.au;
      cs.au = cs.N & cs.au;
      cs.ao = cs.x & ~cs.cE;
      cs.ao = cs.bx ^ cs.ao;
      cs.cy = cs.ao ^ cs.cy;
      cs.aq = cs.cy ^ cs.aq;
      cs.aq = cs.N & cs.aq;
      cs.cy = cs.x & cs.aj;
      cs.cy = cs.F ^ cs.cy;
      cs.bK = cs.cy ^ cs.bK;
      cs.bK = cs.h & cs.bK;
      cs.cy = cs.x & ~cs.bB;
      cs.cy = cs.bJ ^ cs.cy;
      cs.bK = cs.cy ^ cs.bK;
      cs.bK = cs.N & ~cs.bK;
      cs.cw = cs.x & ~cs.cw;
      cs.cw = cs.cE ^ cs.cw;
      cs.ag = cs.cw ^ cs.ag;
      cs.cw = cs.x & cs.bB;
      cs.cw = cs.cz ^ cs.cw;
      cs.cC = cs.cw ^ cs.cC;
      cs.cC = cs.h & cs.cC;
      cs.aF = cs.cw ^ cs.aF;
      cs.aD = cs.aF ^ cs.aD;
      cs.bK = cs.aD ^ cs.bK;
      cs.bK = cs.bK ^ cs.bs;
      cs.aD = cs.x & cs.aj;
      cs.aD = cs.aj ^ cs.aD;
      cs.aD = cs.aD & cs.p;
      cs.aD = cs.h & ~cs.aD;
      cs.aD = cs.ag ^ cs.aD;
      cs.ag = cs.x & ~cs.bB;
      cs.ag = cs.bB ^ cs.ag;
      cs.cB = cs.ag ^ cs.cB;
      cs.cB = cs.h & cs.cB;
      cs.cB = cs.N & ~cs.cB;
      cs.cB = cs.aD ^ cs.cB;
      // G is updated, after which cB, aD and ag all start as G & ~cd, while bB = G ^ (cd | G)
      // leaves cd & ~G and aF = cd | G.
      cs.G = cs.cB ^ cs.G;
      cs.cB = cs.G & ~cs.cd;
      cs.aD = cs.G & ~cs.cd;
      cs.ag = cs.G & ~cs.cd;
      cs.bB = cs.cd | cs.G;

      cs.bB = cs.G ^ cs.bB;

      cs.aF = cs.cd | cs.G;
      cs.cw = cs.x & ~cs.aj;
      cs.cw = cs.bJ ^ cs.cw;
      cs.bJ = cs.cw ^ cs.p;
      cs.cC = cs.bJ ^ cs.cC;
      cs.aq = cs.cC ^ cs.aq;
      // Y is updated, and these are its combinations with e: aq = e | Y, cC = Y & e, bJ = Y ^ e,
      // cz = e & ~Y, cE = e & ~cz (which equals e & Y), cy = Y & ~e, and ao = e | cy (which equals
      // e | Y).
      cs.Y = cs.aq ^ cs.Y;
      cs.aq = cs.e | cs.Y;
      cs.cC = cs.Y & cs.e;
      cs.bJ = cs.Y ^ cs.e;
      cs.cz = cs.e & ~cs.Y;
      cs.cE = cs.e & ~cs.cz;
      cs.cy = cs.Y & ~cs.e;
      cs.ao = cs.e | cs.cy;
      cs.cw = cs.p | cs.cw;
      cs.cw = cs.cg ^ cs.cw;
      cs.ca = cs.cw ^ cs.ca;
      cs.au = cs.ca ^ cs.au;
      cs.ac = cs.au ^ cs.ac;
      cs.at = cs.ae | cs.at;
      cs.at = cs.a ^ cs.at;
      cs.at = cs.at & ~cs.K;
      cs.bh = cs.ae | cs.bh;
      cs.ch = cs.bh ^ cs.ch;
      cs.ch = cs.be | cs.ch;
      cs.ch = cs.aV ^ cs.ch;
      // bn is updated; the rest of the method masks many values with bn, l, cf, P and bz, and all
      // of those reads see this new bn.
      cs.bn = cs.ch ^ cs.bn;
      cs.ch = cs.bn & ~cs.bE;
      cs.aV = cs.ch & ~cs.l;
      cs.aV = cs.bn ^ cs.aV;
      cs.bh = cs.cf | cs.aV;
      cs.bh = cs.bn ^ cs.bh;
      cs.bh = cs.P | cs.bh;
      cs.ae = cs.ch & ~cs.cf;
      cs.a = cs.ch & ~cs.cf;
      cs.cc = cs.bn & ~cs.cc;
      cs.cc = cs.b ^ cs.cc;
      // b and au both read the cc just built, so they must stay ahead of the statement that
      // reassigns cc.
      cs.b = cs.bz & cs.cc;
      cs.au = cs.bn | cs.ap;

      cs.au = cs.au & ~cs.bz;

      cs.au = cs.cc ^ cs.au;
      cs.cc = cs.bE & ~cs.bn;
      cs.ca = cs.cc & ~cs.l;
      cs.cw = cs.ca & ~cs.cf;
      cs.ca = cs.cf | cs.ca;
      cs.bA = cs.bn | cs.bA;
      cs.bA = cs.am ^ cs.bA;
      cs.b = cs.bA ^ cs.b;
      cs.bA = cs.bE | cs.bn;
      cs.cg = cs.l | cs.bA;
      cs.bx = cs.cf | cs.bA;
      cs.bx = cs.bA ^ cs.bx;
      cs.aa = cs.bA & ~cs.l;
      cs.aa = cs.bE ^ cs.aa;

      cs.a = cs.aa ^ cs.a;

      cs.a = cs.P | cs.a;
      cs.aa = cs.bA & ~cs.l;
      cs.bR = cs.bA & ~cs.l;
      cs.aQ = cs.bA & ~cs.bn;
      cs.ck = cs.l | cs.aQ;

      cs.ck = cs.ch ^ cs.ck;

      cs.r = cs.bA & ~cs.l;
      cs.r = cs.cf | cs.r;
      cs.cm = cs.bn & cs.cm;
      cs.cm = cs.bz & ~cs.cm;
      cs.af = cs.bE & cs.bn;
      cs.cD = cs.af & ~cs.l;
      cs.cD = cs.bn ^ cs.cD;
      cs.W = cs.cf | cs.cD;
      cs.cD = cs.cD & cs.cf;
      cs.cD = cs.bn ^ cs.cD;
      cs.cD = cs.P | cs.cD;
      cs.aS = cs.bn & ~cs.af;
      cs.bH = cs.l | cs.aS;

      cs.bH = cs.bA ^ cs.bH;

      cs.ca = cs.bH ^ cs.ca;
      cs.bh = cs.ca ^ cs.bh;
      cs.bR = cs.aS ^ cs.bR;
      cs.av = cs.bR ^ cs.av;
      cs.av = cs.av & ~cs.P;
      cs.av = cs.bx ^ cs.av;
      cs.av = cs.bi & ~cs.av;
      cs.cw = cs.af ^ cs.cw;
      cs.bx = cs.af & ~cs.l;
      cs.bx = cs.cc ^ cs.bx;
      cs.cc = cs.l | cs.bn;
      cs.cc = cs.bA ^ cs.cc;
      cs.cc = cs.cf & ~cs.cc;
      cs.cc = cs.bn ^ cs.cc;
      cs.cc = cs.cc & ~cs.P;
      cs.g = cs.g & ~cs.bn;
      cs.aw = cs.bn & cs.aw;

      cs.aw = cs.aU ^ cs.aw;

      cs.aw = cs.bz & cs.aw;

      cs.aw = cs.cu ^ cs.aw;

      cs.aw = cs.cf | cs.aw;
      cs.aw = cs.b ^ cs.aw;
      // Q is updated a second time; lines after this see the new Q, while the Q-based block
      // earlier used the value from the first update.
      cs.Q = cs.aw ^ cs.Q;
      cs.aw = cs.Q & ~cs.cE;
      cs.aw = cs.Y ^ cs.aw;
      cs.aw = cs.bu | cs.aw;
      cs.b = cs.Q & ~cs.cy;
      cs.cu = cs.bE ^ cs.bn;
      cs.aU = cs.cu & ~cs.l;
      cs.aU = cs.af ^ cs.aU;
      cs.W = cs.aU ^ cs.W;
      cs.cD = cs.W ^ cs.cD;
      cs.cg = cs.cu ^ cs.cg;
      cs.r = cs.cg ^ cs.r;
      cs.a = cs.r ^ cs.a;
      cs.av = cs.a ^ cs.av;
      cs.o = cs.av ^ cs.o;
      // cF ^ (o & cF) leaves cF & ~o in av.
      cs.av = cs.o & cs.cF;

      cs.av = cs.cF ^ cs.av;

      cs.a = cs.aA ^ cs.o;
      cs.r = cs.o & cs.cF;
      cs.r = cs.w ^ cs.r;
      cs.cg = cs.o & cs.bL;
      cs.W = cs.o & ~cs.cF;
      cs.W = cs.cF ^ cs.W;
      cs.aU = cs.o & cs.w;
      cs.aU = cs.bL ^ cs.aU;
      cs.af = cs.o & cs.cA;
      cs.af = cs.d ^ cs.af;
      cs.d = cs.o & cs.d;
      cs.d = cs.ba ^ cs.d;
      cs.bA = cs.o & ~cs.B;
      cs.bA = cs.bL ^ cs.bA;
      cs.bR = cs.o & ~cs.cF;
      cs.bR = cs.w ^ cs.bR;
      cs.aS = cs.o & ~cs.cF;

      cs.aS = cs.cA ^ cs.aS;

      cs.ca = cs.o & cs.B;
      cs.ca = cs.B ^ cs.ca;
      cs.bH = cs.o & ~cs.aA;
      cs.bH = cs.ba ^ cs.bH;
      cs.ba = cs.o & cs.cF;
      cs.ba = cs.cA ^ cs.ba;
      cs.cA = cs.cu & ~cs.l;

      cs.cA = cs.ch ^ cs.cA;

      cs.ae = cs.cA ^ cs.ae;
      cs.ae = cs.ae & ~cs.P;
      cs.ae = cs.bi & ~cs.ae;
      cs.cA = cs.cf | cs.cu;
      cs.cA = cs.aV ^ cs.cA;
      cs.cA = cs.cA & ~cs.P;
      cs.cA = cs.cw ^ cs.cA;
      cs.cA = cs.bi & cs.cA;

      cs.cA = cs.bh ^ cs.cA;

      cs.bb = cs.cA ^ cs.bb;
      cs.aa = cs.cu ^ cs.aa;
      cs.aa = cs.cf | cs.aa;

      cs.aa = cs.ck ^ cs.aa;

      cs.cc = cs.aa ^ cs.cc;
      cs.ae = cs.cc ^ cs.ae;
      cs.K = cs.ae ^ cs.K;
      cs.cq = cs.cq & ~cs.bn;
      cs.aP = cs.bn & cs.aP;
      cs.aP = cs.bz & cs.aP;
      cs.bp = cs.bn & ~cs.bp;
      cs.bp = cs.cv ^ cs.bp;
      cs.bp = cs.bz & cs.bp;
      cs.bp = cs.g ^ cs.bp;
      cs.bp = cs.cf | cs.bp;
      cs.cr = cs.bn & cs.cr;
      cs.cr = cs.aT ^ cs.cr;
      cs.cr = cs.bz & cs.cr;
      cs.cr = cs.cq ^ cs.cr;
      cs.cr = cs.cf | cs.cr;

      cs.cr = cs.au ^ cs.cr;

      // M is updated a second time; the M-based block earlier in the method ran with the previous
      // value.
      cs.M = cs.cr ^ cs.M;
      cs.cr = cs.cf | cs.bn;
      cs.cr = cs.bx ^ cs.cr;
      cs.cr = cs.P | cs.cr;

      cs.cs = cs.bn & ~cs.cs;

      cs.cs = cs.ai ^ cs.cs;

      cs.ai = cs.l | cs.bn;
      cs.ai = cs.cf | cs.ai;

      cs.ai = cs.aQ ^ cs.ai;

      cs.cr = cs.ai ^ cs.cr;
      cs.cr = cs.bi & ~cs.cr;
      cs.cr = cs.cD ^ cs.cr;

      // ay is updated, and the lines below form the combinations of ay, G and cd that are then
      // masked with y and aI.
      cs.ay = cs.cr ^ cs.ay;

      cs.cr = cs.G | cs.ay;
      cs.cD = cs.cd | cs.cr;
      cs.cr = cs.cd | cs.cr;

      cs.cr = cs.ay ^ cs.cr;

      cs.ai = cs.ay ^ cs.G;
      cs.aQ = cs.cd | cs.ai;
      cs.bx = cs.ai & ~cs.cd;
      cs.au = cs.ai ^ cs.cd;
      cs.cq = cs.G & ~cs.ay;
      cs.aT = cs.G & ~cs.cq;
      cs.aT = cs.cd | cs.aT;
      cs.aT = cs.cq ^ cs.aT;
      cs.cB = cs.cq ^ cs.cB;
      cs.bx = cs.cq ^ cs.bx;
      cs.g = cs.ay & cs.G;
      cs.g = cs.g ^ cs.cd;
      cs.cv = cs.ay & ~cs.G;
      cs.ae = cs.G | cs.cv;

      cs.aQ = cs.ae ^ cs.aQ;

      cs.ae = cs.ae & ~cs.cd;

      cs.ae = cs.ay ^ cs.ae;

      cs.cc = cs.cd | cs.cv;
      cs.cc = cs.ai ^ cs.cc;
      cs.ai = cs.cv & ~cs.cd;
      cs.ag = cs.cv ^ cs.ag;

      cs.cp = cs.bn & ~cs.cp;
      cs.cp = cs.bY ^ cs.cp;
      cs.cp = cs.bz & ~cs.cp;
      cs.cp = cs.cs ^ cs.cp;
      cs.bp = cs.cp ^ cs.bp;
      // y is updated, and each of the ay, G and cd combinations that follow reads this new y.
      cs.y = cs.bp ^ cs.y;
      cs.cr = cs.cr & ~cs.y;
      cs.cr = cs.au ^ cs.cr;
      cs.bp = cs.bB & cs.y;
      cs.bp = cs.aF ^ cs.bp;
      cs.bp = cs.aI & ~cs.bp;
      cs.ae = cs.y | cs.ae;

      cs.aD = cs.y & ~cs.aD;

      cs.aD = cs.aQ ^ cs.aD;

      cs.bB = cs.bB & cs.y;
      cs.bB = cs.cD ^ cs.bB;
      cs.bp = cs.bB ^ cs.bp;
      cs.bB = cs.cq & ~cs.y;
      cs.bB = cs.cq ^ cs.bB;
      cs.bB = cs.aI & ~cs.bB;
      cs.bB = cs.aD ^ cs.bB;
      cs.cc = cs.y & ~cs.cc;
      cs.cc = cs.au ^ cs.cc;
      cs.aF = cs.y & ~cs.aF;
      cs.aF = cs.bx ^ cs.aF;
      cs.aF = cs.aI & ~cs.aF;
      cs.aF = cs.ae ^ cs.aF;
      cs.cq = cs.y & ~cs.cq;
      cs.cq = cs.ay ^ cs.cq;
      cs.cq = cs.aI & ~cs.cq;
      cs.cq = cs.cr ^ cs.cq;
      cs.aT = cs.aT ^ cs.y;
      cs.cr = cs.y & ~cs.g;
      cs.cr = cs.ay ^ cs.cr;
      cs.cr = cs.cr & cs.aI;
      cs.cr = cs.aT ^ cs.cr;
      cs.g = cs.y | cs.g;
      cs.g = cs.au ^ cs.g;
      cs.g = cs.aI & ~cs.g;
      cs.au = cs.G | cs.y;
      cs.ag = cs.ag & cs.y;
      cs.ag = cs.cB ^ cs.ag;
      cs.ag = cs.aI & ~cs.ag;
      cs.ag = cs.cc ^ cs.ag;
      cs.cc = cs.y & ~cs.G;
      cs.ai = cs.ai & cs.y;
      cs.ai = cs.G ^ cs.ai;
      cs.g = cs.ai ^ cs.g;
      cs.ai = cs.y & ~cs.G;
      cs.ct = cs.bn & cs.ct;
      cs.ct = cs.bG ^ cs.ct;
      cs.aP = cs.ct ^ cs.aP;
      cs.aP = cs.aP & ~cs.cf;
      cs.am = cs.bn & ~cs.am;
      cs.am = cs.cl ^ cs.am;
      cs.cm = cs.am ^ cs.cm;
      cs.aP = cs.cm ^ cs.aP;
      // S at this point still holds the value from its update earlier in the method, because it is
      // not overwritten until the bl-based block below.
      cs.aP = cs.aP ^ cs.S;
      // bs becomes aY ^ (S & ~bs) with aY = S ^ bC, and the result flows through bk, at and aR
      // into bl.
      cs.bs = cs.S & ~cs.bs;
      cs.bs = cs.aY ^ cs.bs;
      cs.bk = cs.bs ^ cs.bk;
      cs.at = cs.bk ^ cs.at;
      cs.aR = cs.at ^ cs.aR;
      cs.bl = cs.aR ^ cs.bl;
      cs.aR = cs.j & ~cs.bl;
      cs.at = cs.bE & cs.aR;
      cs.bk = cs.bl & cs.j;
      cs.aY = cs.bE & cs.bk;

      cs.aY = cs.aR ^ cs.aY;

      cs.aY = cs.al | cs.aY;
      cs.aR = cs.j | cs.bl;
      cs.aR = cs.bE & ~cs.aR;
      cs.aR = cs.aR & cs.al;
      cs.aR = cs.aW ^ cs.aR;
      cs.aW = cs.bl & ~cs.j;
      // S is reused as scratch from here: with aW = bl & ~j, it becomes al & (aW ^ (bE & aW)),
      // which equals al & aW & ~bE.
      cs.S = cs.bE & cs.aW;
      cs.S = cs.aW ^ cs.S;
      cs.S = cs.S & cs.al;
      cs.at = cs.aW ^ cs.at;
      cs.cm = cs.al | cs.at;
      cs.at = cs.at & cs.al;
      cs.aW = cs.j | cs.aW;
      cs.am = cs.bE & cs.aW;
      cs.am = cs.bk ^ cs.am;

      cs.at = cs.am ^ cs.at;

      cs.aW = cs.aW ^ cs.bE;
      cs.aW = cs.al & cs.aW;
      cs.aW = cs.bM ^ cs.aW;
      cs.aW = cs.aL & ~cs.aW;
      cs.bM = cs.bl & ~cs.al;
      cs.bM = cs.bS ^ cs.bM;
      cs.bM = cs.aL & ~cs.bM;
      cs.bM = cs.at ^ cs.bM;
      cs.bM = cs.bM & ~cs.bi;
      cs.at = cs.bl ^ cs.j;
      cs.bO = cs.at ^ cs.bO;
      cs.bO = cs.aL & cs.bO;
      cs.bO = cs.aR ^ cs.bO;
      cs.aR = cs.bE & ~cs.at;
      cs.aR = cs.j ^ cs.aR;
      cs.bS = cs.al | cs.aR;
      cs.aR = cs.al | cs.aR;
      cs.am = cs.bE & ~cs.at;
      cs.am = cs.bl ^ cs.am;
      cs.aR = cs.am ^ cs.aR;
      cs.aR = cs.aL & ~cs.aR;
      cs.aR = cs.cm ^ cs.aR;
      cs.aR = cs.aR & ~cs.bi;
      cs.cm = cs.bE & ~cs.at;
      cs.cm = cs.al | cs.cm;
      cs.bk = cs.bE & ~cs.bl;
      cs.bk = cs.at ^ cs.bk;
      cs.bk = cs.bk ^ cs.al;
      cs.bI = cs.bl ^ cs.bI;

      cs.aY = cs.bI ^ cs.aY;

      cs.t = cs.aY ^ cs.t;
      cs.aR = cs.t ^ cs.aR;
      // E is updated, and r is masked with the new E right away.
      cs.E = cs.aR ^ cs.E;
      cs.r = cs.r & ~cs.E;
      cs.aR = cs.aL & cs.bI;

      cs.aR = cs.bk ^ cs.aR;

      cs.bM = cs.aR ^ cs.bM;
      // O is updated, and the statements below build its combinations with y and G.
      cs.O = cs.bM ^ cs.O;
      cs.bM = cs.O ^ cs.y;
      cs.aR = cs.G | cs.O;
      cs.aR = cs.bM ^ cs.aR;
      cs.bk = cs.O & ~cs.y;
      cs.t = cs.bk & ~cs.G;
      cs.aY = cs.bk & ~cs.G;
      cs.cl = cs.y | cs.bk;
      cs.ct = cs.cl & ~cs.G;
      cs.bG = cs.cl & ~cs.G;
      cs.bG = cs.y ^ cs.bG;

      cs.ai = cs.bk ^ cs.ai;

      cs.cB = cs.bk & ~cs.G;
      cs.cB = cs.y ^ cs.cB;

      cs.aT = cs.O | cs.y;
      cs.au = cs.aT ^ cs.au;
      cs.aT = cs.O & ~cs.G;
      cs.ae = cs.y & ~cs.O;
      cs.aY = cs.ae ^ cs.aY;
      cs.bx = cs.y & ~cs.ae;
      cs.ct = cs.bx ^ cs.ct;
      cs.aD = cs.G | cs.bx;
      cs.aD = cs.ae ^ cs.aD;
      cs.cD = cs.ae & ~cs.G;
      cs.cD = cs.cl ^ cs.cD;
      cs.cl = cs.ae ^ cs.G;
      cs.aQ = cs.O & ~cs.G;
      cs.aQ = cs.O ^ cs.aQ;
      cs.cp = cs.O & cs.y;
      cs.cp = cs.cp & ~cs.G;
      cs.cp = cs.bx ^ cs.cp;
      cs.bS = cs.bI ^ cs.bS;
      cs.bS = cs.aL & cs.bS;

      cs.cm = cs.bI ^ cs.cm;

      cs.bS = cs.cm ^ cs.bS;

      cs.bS = cs.bS | cs.bi;

      cs.bS = cs.bO ^ cs.bS;

      cs.m = cs.bS ^ cs.m;

      cs.bS = cs.bE & cs.bl;
      cs.bS = cs.at ^ cs.bS;
      cs.at = cs.al & cs.bS;
      cs.at = cs.bI ^ cs.at;

      cs.aW = cs.at ^ cs.aW;

      cs.bS = cs.al & ~cs.bS;
      cs.bS = cs.am ^ cs.bS;
      cs.bS = cs.aL & cs.bS;
      cs.bS = cs.S ^ cs.bS;
      cs.bS = cs.bi | cs.bS;

      cs.bS = cs.aW ^ cs.bS;

      // A is updated, and the remaining lines combine it with e, Y, cy, cz and cE, mask the
      // results with Q and bu, and end by XORing into b and aw.
      cs.A = cs.bS ^ cs.A;
      cs.bS = cs.A & cs.e;
      cs.bS = cs.e ^ cs.bS;
      cs.bS = cs.Q & ~cs.bS;
      cs.aW = cs.A & cs.cy;
      cs.aW = cs.e ^ cs.aW;
      cs.S = cs.Q & ~cs.aW;
      cs.aW = cs.Q & ~cs.aW;
      cs.am = cs.e ^ cs.A;
      cs.am = cs.Q & ~cs.am;
      cs.at = cs.A & cs.bJ;
      cs.at = cs.bJ ^ cs.at;
      cs.bI = cs.Q & ~cs.A;
      cs.bO = cs.A & cs.e;
      cs.bO = cs.cE ^ cs.bO;
      cs.bO = cs.Q & ~cs.bO;
      cs.cm = cs.A & ~cs.cy;
      cs.cm = cs.cz ^ cs.cm;
      cs.bI = cs.cm ^ cs.bI;

      cs.bS = cs.cm ^ cs.bS;

      cs.bS = cs.bS & ~cs.bu;
      cs.cm = cs.A & ~cs.e;
      cs.cm = cs.cz ^ cs.cm;
      cs.cm = cs.Q & cs.cm;
      cs.bx = cs.A & cs.cz;
      cs.bx = cs.cz ^ cs.bx;
      cs.cs = cs.A & ~cs.cz;
      cs.cs = cs.Y ^ cs.cs;
      cs.am = cs.cs ^ cs.am;
      cs.am = cs.am & ~cs.bu;
      cs.aq = cs.A & ~cs.aq;
      cs.aq = cs.aq & ~cs.Q;
      cs.aq = cs.bu | cs.aq;
      cs.aq = cs.bI ^ cs.aq;
      cs.bI = cs.A & cs.Y;
      cs.bI = cs.cE ^ cs.bI;
      cs.bI = cs.Q & ~cs.bI;
      cs.cs = cs.A & cs.e;
      cs.cs = cs.Q & ~cs.cs;
      cs.cs = cs.at ^ cs.cs;
      cs.cs = cs.cs & ~cs.bu;
      cs.cv = cs.A & ~cs.cz;
      cs.cv = cs.e ^ cs.cv;
      cs.b = cs.cv ^ cs.b;
      // aw was built earlier from Q, cE, Y and bu, so this final XOR joins that chain with the
      // A-based chain in b.
      cs.aw = cs.b ^ cs.aw;
   }

   /**
    * Holds the state object handed to the constructor; applyRound reads and writes only fields of
    * this object and keeps no other state of its own.
    */
   private CipherState cs;

}
