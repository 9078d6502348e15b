/*
 * Maps the integer codes used in server responses to typed enum constants and back. Each nested
 * enum stores its number in the public code field, and its static fromCode switch returns the
 * constant with that number. The two directions are inverses for every declared constant, so
 * X.fromCode(c.code) returns c. A code outside a type's declared set reaches the default branch.
 * That branch fails the assertion when Java assertions are enabled and otherwise returns null, so
 * callers that dereference or switch on the result must handle null.
 */
package com.classic.okhttp.model;

/**
 * Only a container: it has no fields or methods of its own, and nested enums are implicitly
 * static, so they are used as ApiEnums.Platform and so on.
 */
public class ApiEnums {
    /**
     * 服务端返回参数枚举类
     */
    public enum Platform  { None(0), Ios(1), Android(2);

        /**
         * Set only by the constructor, and fromCode matches literal numbers rather than reading
         * this field. Changing a constant's number here therefore also requires changing its case
         * below, or the round trip breaks.
         */
        public int code;
        Platform ( int code){this.code = code;}

        /**
         * Example: fromCode(2) takes case 2 and returns Android, whose code is 2 again;
         * fromCode(3) or fromCode(-1) fall to default.
         */
        public static Platform fromCode(int code) {
            Platform value;
            switch(code){
                case 0:
                    value = Platform.None;
                    break;
                case 1:
                    value = Platform.Ios;
                    break;
                case 2:
                    value = Platform.Android;
                    break;
                default:
                    // With assertions enabled this throws AssertionError; with them disabled, the
                    // usual default, execution continues and the method returns null.
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Codes start at 1 here, so unlike Platform a zero code is unknown and fromCode(0) gives null.
     */
    public enum ServiceAction  { Stop(1), Refund(2), Membershipcard(3);
        public int code;
        ServiceAction ( int code){this.code = code;}

        /**
         * Example: fromCode(3) returns Membershipcard; fromCode(4) reaches the default branch.
         */
        public static ServiceAction fromCode(int code) {
            ServiceAction value;
            switch (code) {
                case 1:
                    value = ServiceAction.Stop;
                    break;
                case 2:
                    value = ServiceAction.Refund;
                    break;
                case 3:
                    value = ServiceAction.Membershipcard;
                    break;
                default:
                    // Same assertion-or-null outcome as in Platform.fromCode, so a caller that
                    // dereferences the result without a null check throws NullPointerException on
                    // an unknown code.
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Four constants numbered 0 to 3. None is 3 here while Platform.None is 0, so equal constant
     * names across these enums do not imply equal codes.
     */
    public enum UpdateMode  { Newest(0), Force(1), Prompt(2), None(3);
        public int code;
        UpdateMode ( int code){this.code = code;}
        /**
         * Example: fromCode(1) returns Force and fromCode(0) returns Newest.
         */
        public static UpdateMode fromCode(int code) {
            UpdateMode value;
            switch (code) {
                case 0:
                    value = UpdateMode.Newest;
                    break;
                case 1:
                    value = UpdateMode.Force;
                    break;
                case 2:
                    value = UpdateMode.Prompt;
                    break;
                case 3:
                    value = UpdateMode.None;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Codes 0 to 5 follow declaration order, so each code equals ordinal() here, but fromCode
     * still relies on the explicit switch.
     */
    public enum JumpTarget  { None(0), Innerh5(1), Outerh5(2), Venuedetail(3), Productdetail(4), Itemselect(5);
        public int code;
        JumpTarget ( int code){this.code = code;}
        /**
         * Example: fromCode(4) returns Productdetail; fromCode(6) reaches default.
         */
        public static JumpTarget fromCode(int code) {
            JumpTarget value;
            switch (code) {
                case 0:
                    value = JumpTarget.None;
                    break;
                case 1:
                    value = JumpTarget.Innerh5;
                    break;
                case 2:
                    value = JumpTarget.Outerh5;
                    break;
                case 3:
                    value = JumpTarget.Venuedetail;
                    break;
                case 4:
                    value = JumpTarget.Productdetail;
                    break;
                case 5:
                    value = JumpTarget.Itemselect;
                    break;
                default:
                    // Any code above 5 or below 0 lands here and yields null when assertions are
                    // off.
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Only codes 1 and 2 are known; every other value, including 0, ends in the default branch.
     */
    public enum Requirement  { Optional(1), Notoptional(2);
        public int code;
        Requirement ( int code){this.code = code;}
        public static Requirement fromCode(int code) {
            Requirement value;
            switch (code) {
                case 1:
                    value = Requirement.Optional;
                    break;
                case 2:
                    value = Requirement.Notoptional;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Same 1-based pattern as Requirement: fromCode(1) returns Venue and fromCode(2) returns
     * Product, a different type from EntityKind.Product even though the name and code match.
     */
    public enum SourceType  { Venue(1), Product(2);
        public int code;
        SourceType ( int code){this.code = code;}
        public static SourceType fromCode(int code) {
            SourceType value;
            switch (code) {
                case 1:
                    value = SourceType.Venue;
                    break;
                case 2:
                    value = SourceType.Product;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Seven constants numbered 1 through 7 in declaration order, so code is ordinal() plus one;
     * for example Refund has code 5 and ordinal 4.
     */
    public enum OrderStatus  { Nopay(1), Paid(2), Used(3), Refunding(4), Refund(5), Cancel(6), Refundfailed(7);
        public int code;
        OrderStatus ( int code){this.code = code;}
        /**
         * Example: fromCode(7) returns Refundfailed; 0 and 8 both fall through to default.
         */
        public static OrderStatus fromCode(int code) {
            OrderStatus value;
            switch (code) {
                case 1:
                    value = OrderStatus.Nopay;
                    break;
                case 2:
                    value = OrderStatus.Paid;
                    break;
                case 3:
                    value = OrderStatus.Used;
                    break;
                case 4:
                    value = OrderStatus.Refunding;
                    break;
                case 5:
                    value = OrderStatus.Refund;
                    break;
                case 6:
                    value = OrderStatus.Cancel;
                    break;
                case 7:
                    value = OrderStatus.Refundfailed;
                    break;
                default:
                    assert false;
                    // An unrecognised status gives null rather than a constant, so code that
                    // switches on the returned OrderStatus throws NullPointerException for it.
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Three constants numbered 1 to 3; fromCode(3) returns Password.
     */
    public enum ProfileField  { Pic(1), Nickname(2), Password(3);
        public int code;
        ProfileField ( int code){this.code = code;}
        public static ProfileField fromCode(int code) {
            ProfileField value;
            switch (code) {
                case 1:
                    value = ProfileField.Pic;
                    break;
                case 2:
                    value = ProfileField.Nickname;
                    break;
                case 3:
                    value = ProfileField.Password;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Codes 1 to 3: fromCode(2) returns Wechatpay, and fromCode(0) is unknown.
     */
    public enum PayChannel  { Alipay(1), Wechatpay(2), Brandpay(3);
        public int code;
        PayChannel ( int code){this.code = code;}
        public static PayChannel fromCode(int code) {
            PayChannel value;
            switch (code) {
                case 1:
                    value = PayChannel.Alipay;
                    break;
                case 2:
                    value = PayChannel.Wechatpay;
                    break;
                case 3:
                    value = PayChannel.Brandpay;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Zero-based like Platform: None is 0, so a zero code maps to a constant rather than to the
     * default branch.
     */
    public enum TargetType  { None(0), Field(1), Product(2);
        public int code;
        TargetType ( int code){this.code = code;}
        public static TargetType fromCode(int code) {
            TargetType value;
            switch (code) {
                case 0:
                    value = TargetType.None;
                    break;
                case 1:
                    value = TargetType.Field;
                    break;
                case 2:
                    value = TargetType.Product;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * CategoryLevel.Field is 1, ScopeType.Field is 2 and TargetType.Field is 1. Each enum keeps
     * its own numbering, so a code has meaning only together with its enum type.
     */
    public enum CategoryLevel  { Field(1), Subfield(2), Product(3);
        public int code;
        CategoryLevel ( int code){this.code = code;}
        public static CategoryLevel fromCode(int code) {
            CategoryLevel value;
            switch (code) {
                case 1:
                    value = CategoryLevel.Field;
                    break;
                case 2:
                    value = CategoryLevel.Subfield;
                    break;
                case 3:
                    value = CategoryLevel.Product;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Codes 1 to 3; fromCode(3) returns Home.
     */
    public enum EntityKind  { Venue(1), Product(2), Home(3);
        public int code;
        EntityKind ( int code){this.code = code;}
        public static EntityKind fromCode(int code) {
            EntityKind value;
            switch (code) {
                case 1:
                    value = EntityKind.Venue;
                    break;
                case 2:
                    value = EntityKind.Product;
                    break;
                case 3:
                    value = EntityKind.Home;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Codes 1 to 3; fromCode(1) returns All, the first constant.
     */
    public enum ScopeType  { All(1), Field(2), Product(3);
        public int code;
        ScopeType ( int code){this.code = code;}
        public static ScopeType fromCode(int code) {
            ScopeType value;
            switch (code) {
                case 1:
                    value = ScopeType.All;
                    break;
                case 2:
                    value = ScopeType.Field;
                    break;
                case 3:
                    value = ScopeType.Product;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Two constants, 1 and 2; fromCode(2) returns Findpassword.
     */
    public enum AuthAction  { Login(1), Findpassword(2);
        public int code;
        AuthAction ( int code){this.code = code;}
        public static AuthAction fromCode(int code) {
            AuthAction value;
            switch (code) {
                case 1:
                    value = AuthAction.Login;
                    break;
                case 2:
                    value = AuthAction.Findpassword;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Two constants, 1 and 2; fromCode(1) returns Fullminus.
     */
    public enum DiscountType  { Fullminus(1), Deduction(2);
        public int code;
        DiscountType ( int code){this.code = code;}
        public static DiscountType fromCode(int code) {
            DiscountType value;
            switch (code) {
                case 1:
                    value = DiscountType.Fullminus;
                    break;
                case 2:
                    value = DiscountType.Deduction;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Four constants, 1 to 4: fromCode(4) returns Appoint, and fromCode(5) reaches default.
     */
    public enum AppointScope  { Venueandproduct(1), Venue(2), Product(3), Appoint(4);
        public int code;
        AppointScope ( int code){this.code = code;}
        public static AppointScope fromCode(int code) {
            AppointScope value;
            switch (code) {
                case 1:
                    value = AppointScope.Venueandproduct;
                    break;
                case 2:
                    value = AppointScope.Venue;
                    break;
                case 3:
                    value = AppointScope.Product;
                    break;
                case 4:
                    value = AppointScope.Appoint;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Two constants, 1 and 2; fromCode(2) returns Report.
     */
    public enum FeedbackType  { Feedback(1), Report(2);
        public int code;
        FeedbackType ( int code){this.code = code;}
        public static FeedbackType fromCode(int code) {
            FeedbackType value;
            switch (code) {
                case 1:
                    value = FeedbackType.Feedback;
                    break;
                case 2:
                    value = FeedbackType.Report;
                    break;
                default:
                    assert false;
                    value = null;
                    break;
            }
            return value;
        }
    }
    /**
     * Zero-based: Available is 0, Used 1 and Expired 2, so fromCode(0) returns Available and
     * fromCode(3) reaches default.
     */
    public enum CouponStatus  { Available(0), Used(1), Expired(2);
        public int code;
        CouponStatus ( int code){this.code = code;}
        public static CouponStatus fromCode(int code) {
            CouponStatus value;
            switch (code) {
                case 0:
                    value = CouponStatus.Available;
                    break;
                case 1:
                    value = CouponStatus.Used;
                    break;
                case 2:
                    value = CouponStatus.Expired;
                    break;
                default:
                    assert false;
                    value = null;
                    // Like every other fromCode here, an unknown code yields null unless
                    // assertions are enabled.
                    break;
            }
            return value;
        }
    }

}
